/*
 * Removes one sound from the playlist in three steps: the repository update with false, then its
 * queue item from the media controller, then a refresh of the playlist fragment if that fragment
 * is shown.
 */
package fr.obbetro.arteradio.mobile.ui

import android.support.v4.media.session.MediaControllerCompat
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.repository.updatePlaylist

suspend fun removeFromPlaylist(sound : ContentEntity, activity: MainActivity){
    updatePlaylist(sound, activity, false)
    val controller = MediaControllerCompat.getMediaController(activity)
    val mediaItem = activity.createArteRadioMedia(sound)
    controller?.removeQueueItem(mediaItem)
    val playListFragment =  activity.supportFragmentManager.findFragmentByTag("playerlist")
    // Skipped when no fragment tagged playerlist is attached.
    if (playListFragment != null) (playListFragment as PlaylistFragment).updateDisplay()
}
