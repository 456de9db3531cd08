/*
 * Starts a playlist at the given sound, or at its first sound when none is given; an empty
 * playlist with no sound does nothing.
 */
package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist

import kotlin.jvm.internal.Ref

internal suspend fun playPlaylistEntity(
    content: ContentEntity?,
    databasePlayerlist: DatabasePlayerlist,
    isSamePlaylist: Ref.BooleanRef,
    activity: MainActivity
) {
    val sound = content ?: databasePlayerlist.sounds.getOrNull(0)
    sound?.let {
        // When the playlist is unchanged and this sound is already current, playback is only
        // toggled via onClickPlay; because let is inline, the return leaves the whole function.
        if (true == isSamePlaylist.element) {
            val foundSound = localSound.value
            if (foundSound?.uuid == sound.uuid) {
                activity.onClickPlay(null)
                return
            }
            localSound.value = sound
            activity.updateLastPosition(sound, true)
            activity.setSonData(sound)
            activity.updateQueue(databasePlayerlist, true, sound)
        } else {
            lastReadListedSound = sound
            lastReadAddedSound = null
            localSound.value = sound
            activity.setSonData(sound)
            activity.updateQueue(databasePlayerlist, true, sound)
            activity.shouldAutoStop(sound, PlayContext.customPlaylist)
        }
    }
}
