/*
 * Fetches the saved download for the view model's current sound, or null, and stores it in the
 * caller's download holder.
 */
package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.DatabaseDownload
import fr.obbetro.arteradio.mobile.repository.getDownload
import kotlin.jvm.internal.Ref

suspend fun DetailSwipeFragment.loadSoundDownload(download: Ref.ObjectRef<DatabaseDownload?>) {
    download.element = getDownload(viewModel.soundLive?.value, activity as MainActivity)
}
