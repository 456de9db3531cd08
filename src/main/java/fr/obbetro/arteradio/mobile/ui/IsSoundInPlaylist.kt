package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.repository.getCurrentPlaylist

/**
 * Check if sound is in current playlist AND if it's at or after the last read sound
 */
internal suspend fun isSoundInPlaylist(activity: MainActivity, soundId: String): Boolean {
    val currentPlayList = getCurrentPlaylist(activity)

    // A missing playlist or sound list means no sound can qualify.
    if (currentPlayList?.sounds == null) {
        return false
    }

    val sounds = currentPlayList.sounds!!
    val addedIndex = sounds.indexOfFirst { it.uuid == soundId }
    if (addedIndex == -1) return false  // Not in playlist

    // Find most recent read sound in playlist
    val mostRecentRead = lastReadAddedSound?.takeIf { lastRead ->
        lastRead.uuid != null && sounds.any { it.uuid == lastRead.uuid }
    } ?: lastReadListedSound?.takeIf { lastRead ->
        lastRead.uuid != null && sounds.any { it.uuid == lastRead.uuid }
    }

    // lastReadAddedSound wins over lastReadListedSound, and each counts only if its uuid is in
    // this playlist.
    if (mostRecentRead == null) {
        // No read sounds - all sounds can be added
        return true
    }

    // Found read sound - check if added sound is at or after it
    val readIndex = sounds.indexOfFirst { it.uuid == mostRecentRead.uuid }
    if (readIndex == -1) return false

    val addedSound = sounds[addedIndex]
    // Equal indexes pass, so the last read sound itself counts as still in the playlist. A manual
    // addition (at the head) counts from the last read added sound, all of them when none was read.
    return if (addedSound.isManualAddition) addedIndex >= sounds.indexOfFirst { it.uuid == lastReadAddedSound?.uuid } else addedIndex >= readIndex
}
