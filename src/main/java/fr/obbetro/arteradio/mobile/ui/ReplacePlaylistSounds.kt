package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Replaces the playlist in the background, then queues it on the main thread
 * starting from the current local sound.
 *
 * @param playlist The playlist to replace
 * @param activity The MainActivity instance for UI updates
 */
internal suspend fun replacePlaylistSounds(playlist: DatabasePlayerlist?, activity: MainActivity) {
    // A null playlist returns before any IO or queue work.
    if (playlist == null) return

    // Replace playlist in background (IO thread)
    withContext(Dispatchers.IO) {
        // withContext suspends until the replacement finishes, so the queue below always sees the
        // replaced playlist.
        replacePlaylistInDb(playlist, activity)
    }

    // Update UI on Main thread
    withContext(Dispatchers.Main) {
        // Queue the replaced playlist without starting playback
        localSound.value?.let { activity.updateQueue(playlist, false, it) }
    }
}
