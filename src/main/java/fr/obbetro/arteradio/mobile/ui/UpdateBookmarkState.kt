/*
 * Selects the bookmark button exactly when the holder contains a bookmark, matching what
 * loadSoundBookmark stored.
 */
package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.DatabaseBookmarks
import kotlin.jvm.internal.Ref

fun DetailSwipeFragment.updateBookmarkState(bookmark: Ref.ObjectRef<DatabaseBookmarks?>) {
    binding.bookmark.isSelected = bookmark.element != null
}
