/*
 * Fetches the saved bookmark for the view model's current sound, or null, and stores it in the
 * caller's bookmark holder.
 */
package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.DatabaseBookmarks
import fr.obbetro.arteradio.mobile.repository.getBookmark
import kotlin.jvm.internal.Ref

suspend fun DetailSwipeFragment.loadSoundBookmark(bookmark: Ref.ObjectRef<DatabaseBookmarks?>) {
    bookmark.element = getBookmark(viewModel.soundLive?.value, activity as MainActivity)
}
