/*
 * Adds each sound of the list to the session's queue in order. With shouldPlay, it marks
 * soundToPlay to start once the last sound has been queued.
 */
package fr.obbetro.arteradio.mobile.ui

import android.support.v4.media.session.MediaControllerCompat

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist

import java.util.ArrayList

import kotlin.jvm.internal.Ref

suspend fun MainActivity.updateQueue(
    locallist: Ref.ObjectRef<ArrayList<ContentEntity>>,
    shouldPlay: Boolean,
    i: Ref.IntRef,
    soundList: DatabasePlayerlist,
    soundToPlay: ContentEntity?,
    mediaController: MediaControllerCompat?
) {
    locallist.element.forEach { sound ->
        val media = createArteRadioMedia(sound)

        if (shouldPlay) {
            // i counts the queued sounds: with a fresh IntRef and 3 sounds, the sound to play is
            // set when i is 2.
            if (i.element == soundList.sounds.size - 1)
                soundToPlayAfterQueueUpdate = "id_${soundToPlay?.uuid}"
        }

        mediaController?.addQueueItem(media)
        i.element = i.element + 1
    }

}
