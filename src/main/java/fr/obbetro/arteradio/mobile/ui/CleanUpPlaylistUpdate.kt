/*
 * Passes each given sound, in order, to updatePlaylist with false, awaiting one call at a time.
 */
package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.repository.updatePlaylist

suspend fun cleanUpPlaylistUpdate(toRemove: List<ContentEntity>,activity: MainActivity) {
	for (sound in toRemove) {
		updatePlaylist(
			sound,
			activity,
			false
		)
	}
}
