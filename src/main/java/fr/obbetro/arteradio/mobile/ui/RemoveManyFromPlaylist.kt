/*
 * Removes several sounds by repeating the single-removal steps for each entity. It then refreshes
 * the playlist display once, on the main dispatcher, because fragment views must be touched on the
 * UI thread.
 */
package fr.obbetro.arteradio.mobile.ui

import android.support.v4.media.session.MediaControllerCompat
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.repository.updatePlaylist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeManyFromPlaylist(preRemovePlaylist : List<ContentEntity>, activity: MainActivity) {
    preRemovePlaylist.forEach { sound ->
        updatePlaylist(sound, activity, false)
        // The controller is looked up again for each sound, and a null controller skips the queue
        // removal.
        val controller = MediaControllerCompat.getMediaController(activity)
        val mediaItem = activity.createArteRadioMedia(sound)
        controller?.removeQueueItem(mediaItem)
    }
    withContext(Dispatchers.Main) {
        updatePlaylistDisplay(activity)
    }
}
