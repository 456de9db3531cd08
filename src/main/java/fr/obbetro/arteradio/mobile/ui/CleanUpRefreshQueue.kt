package fr.obbetro.arteradio.mobile.ui

import android.support.v4.media.session.MediaControllerCompat
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Must run on the main thread because it touches the fragment manager. The caller switches to
 * Dispatchers.Main; the media descriptions read the downloads in the database, on IO.
 */
suspend fun cleanUpRefreshQueue(activity: MainActivity,toRemove: List<ContentEntity>) {
	val mediaController =
		(MediaControllerCompat.getMediaController(activity))

	for(sound in toRemove) {
		val mediaMetaData = withContext(Dispatchers.IO) { activity.createArteRadioMedia(sound) }
		// With no controller the queue is left alone, but the display below is still refreshed.
		mediaController?.removeQueueItem(mediaMetaData)
	}

	// Refresh available sounds display
	val frag =
		activity.supportFragmentManager.findFragmentByTag("playerlist")
	if (frag is PlaylistFragment) {
		frag.updateDisplay()
	}
}
