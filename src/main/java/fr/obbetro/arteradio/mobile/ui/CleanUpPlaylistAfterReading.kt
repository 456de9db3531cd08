/*
 * Trims the current playlist after a sound is read. It loads the playlist on IO, then either
 * updates only the given sound, or drops every sound placed before the last read one, first in
 * storage on IO and then from the media queue on Main.
 */
package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist
import fr.obbetro.arteradio.mobile.repository.updatePlaylist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Removes from the current playlist the sounds preceding the last read sound
suspend fun cleanUpPlaylistAfterReading(sound: ContentEntity?, activity: MainActivity) {
	val currentPlaylist: DatabasePlayerlist? =
		withContext(Dispatchers.IO) {
			loadCurrentPlaylist(activity)
		}

	if (currentPlaylist == null) {
		return
	}

	if (sound != null) {
		updatePlaylist(sound, activity, false)
		return
	}

	// The last added sound takes precedence over the last listed one.
	val lastReadSound = (lastReadAddedSound
		?: lastReadListedSound) ?: return

	val currentSounds = currentPlaylist.sounds.toMutableList()

	val indexFrom = currentSounds.indexOfFirst { playlistSound -> playlistSound.uuid == lastReadSound.uuid }

	if (indexFrom == -1) {
		return
	}

	val soundsToRemove: MutableList<ContentEntity> = mutableListOf()
	val newSoundsList: MutableList<ContentEntity> = mutableListOf()

	for (playlistSound in currentSounds) {
		// With indexFrom 2 over [a, b, c], a and b are removed; a duplicate entry is placed by its
		// first index.
		if (currentSounds.indexOf(playlistSound) < indexFrom) {
			soundsToRemove.add(playlistSound)
		} else {
			newSoundsList.add(playlistSound)
		}
	}

	if (soundsToRemove.isEmpty()) {
		return
	}

	withContext(Dispatchers.IO) {
		cleanUpPlaylistUpdate(soundsToRemove, activity)
	}

	withContext(Dispatchers.Main) {
		cleanUpRefreshQueue(activity, soundsToRemove)
	}
}
