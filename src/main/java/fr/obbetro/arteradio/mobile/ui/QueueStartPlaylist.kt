/*
 * Puts a playlist into the player queue without starting playback, using the given sound or else
 * the playlist's first one. A matching current playlist also updates the last position, while a
 * different one resets last-read tracking and applies the custom-playlist auto-stop rule.
 */
package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist

internal suspend fun queueStartPlaylist(
    activity: MainActivity,
    currentPl: DatabasePlayerlist?,
    databasePlayerlist: DatabasePlayerlist,
    currentSon: ContentEntity?
) {
    // A null current playlist always takes the new-playlist branch.
    if (currentPl != null && currentPl.compare(databasePlayerlist)) {
        // Same playlist: toggle playback if the requested sound is already the current one
        if (localSound.value?.uuid == currentSon?.uuid) {
            activity.onClickPlay(null)
            return
        }
        // With no sound given, falls back to the first entry; an empty playlist gives null and
        // nothing happens.
        val sonToPlay = if (currentSon == null) {
            databasePlayerlist.sounds.getOrNull(0)
        } else {
            currentSon
        }
        sonToPlay?.let {
            localSound.value = sonToPlay
            activity.updateLastPosition(sonToPlay, true)
            activity.setSonData(sonToPlay)
            activity.updateQueue(databasePlayerlist, shouldPlay = false, sonToPlay)
        }
    } else {
        val sonToPlay = if (currentSon == null) {
            databasePlayerlist.sounds.getOrNull(0)
        } else {
            currentSon
        }
        sonToPlay?.let {
            lastReadListedSound = it
            lastReadAddedSound = null
            localSound.value = it
            activity.setSonData(it)
            activity.updateQueue(databasePlayerlist, shouldPlay = false, it)
            activity.shouldAutoStop(it, PlayContext.customPlaylist)
        }
    }

}
