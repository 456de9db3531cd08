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

	// A given sound skips the trimming and is the only one passed to updatePlaylist.
	if (sound != null) {
		updatePlaylist(sound, activity, false)
		return
	}

	val lastReadSound = (lastReadAddedSound
		?: lastReadListedSound) ?: return

	val currentSounds = currentPlaylist.sounds.toMutableList()

	// For sounds [A, B, C, D] with C last read, indexFrom is 2. A and B are removed, and C and D
	// are kept.
	val indexFrom = currentSounds.indexOfFirst { x -> x.uuid == lastReadSound.uuid }

	if (indexFrom == -1) {
		return
	}

	val _soundsToRemove: MutableList<ContentEntity> = mutableListOf()
	val _newSoundsList: MutableList<ContentEntity> = mutableListOf()

	for (x in currentSounds) {
		// indexOf returns the first match, so a duplicate entry is placed by its first position.
		if (currentSounds.indexOf(x) < indexFrom) {
			_soundsToRemove.add(x)
		} else {
			_newSoundsList.add(x)
		}
	}

	if (_soundsToRemove.isEmpty()) {
		return
	}

	withContext(Dispatchers.IO) {
		cleanUpPlaylistUpdate(_soundsToRemove, activity)
	}

	// The queue and display refresh only after the database update has finished.
	withContext(Dispatchers.Main) {
		cleanUpRefreshQueue(activity, _soundsToRemove)
	}
}
