package fr.obbetro.arteradio.mobile.ui

import android.content.Context

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist
import fr.obbetro.arteradio.mobile.services.currentMediaId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.jvm.internal.Ref

/**
 * Restores playlist state from storage or creates a new one
 *
 * Cases handled:
 * - No playlist found → create new with the given sound and list
 * - Playlist exists but empty → create new with the given sound and list
 * - Playlist exists with sounds → restore from current media ID
 */
internal suspend fun restorePlaylistOnStartup(
    currentPlayList: Ref.ObjectRef<DatabasePlayerlist>,
    activity: MainActivity,
    soundToPlay: ContentEntity,
    soundList: DatabasePlayerlist
) {
    // Branch order matters: the null checks come first, so the size check reads non-null sounds.
    when {
        // Case 1: No playlist or no sounds found
        currentPlayList.element == null || currentPlayList.element?.sounds == null -> {
            activity.logger.warning("no playlist found on startup")
            activity.createPlaylistOnStart(soundToPlay, soundList)
            activity.setLocalSon(soundToPlay, false)
        }

        // Case 2: Playlist exists but is empty
        currentPlayList.element?.sounds?.size == 0 -> {
            activity.logger.warning("no playlist found on startup")
            activity.createPlaylistOnStart(soundToPlay, soundList)
            activity.setLocalSon(soundToPlay, false)
        }

        // Case 3: Playlist exists with sounds - restore it
        else -> {
            activity.logger.warning("restore playlist found on startup")
            val sharedPreferences = activity.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE)
            // This also sets the shared currentMediaId.
            currentMediaId = sharedPreferences.getString("currentMediaId", null)

            // Find sound from current media ID or use first sound
            var soundToRestore = currentPlayList.element!!.sounds!![0]
            // Falls back to the first sound, which exists because empty lists were handled above.
            if (currentMediaId != null) {
                for (soundOfPlaylist in currentPlayList.element!!.sounds!!) {
                    // A case-insensitive substring match: any media id containing the uuid text
                    // matches, and the first match in playlist order wins.
                    if (currentMediaId != null &&
                        currentMediaId!!.contains("" + soundOfPlaylist.uuid, ignoreCase = true)
                    ) {
                        soundToRestore = soundOfPlaylist
                        break
                    }
                }
            }

            // the media service starts it at its saved position (lastPosition), as setLocalSon does
            val progress = Ref.LongRef()
            withContext(Dispatchers.IO) { activity.loadLastPosition(soundToRestore, progress) }
            activity.applyLastPosition(progress, false)
            activity.createPlaylistOnStart(soundToRestore, currentPlayList.element!!)
        }
    }
}
