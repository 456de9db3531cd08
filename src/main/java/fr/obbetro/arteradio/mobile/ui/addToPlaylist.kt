/*
 * Flags the sound as manually added, records it in the stored playlist, then enqueues it on the
 * activity's media controller under the returned queue id.
 */
package fr.obbetro.arteradio.mobile.ui

import android.support.v4.media.session.MediaControllerCompat
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.repository.updatePlaylist

/* Add sound to the player enqueued as "manually added" sound */
suspend fun addToPlaylist(sound: ContentEntity, activity: MainActivity) {
    sound.isManualAddition = true
    val queueId = updatePlaylist(sound, activity, true)
    val controllers = MediaControllerCompat.getMediaController(activity)
    val item = activity.createArteRadioMedia(sound)
    // Without a media controller nothing is enqueued; otherwise a null queue id throws
    // NullPointerException.
    controllers?.addQueueItem(item, queueId!!)
}
