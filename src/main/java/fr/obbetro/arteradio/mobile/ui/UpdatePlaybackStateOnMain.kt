/*
 * Applies a playback state on the main thread and does nothing while the sound ref is null.
 * Otherwise the sound becomes current, listeners update their play buttons, and loading and the
 * marquee restart.
 */
package fr.obbetro.arteradio.mobile.ui

import android.support.v4.media.session.PlaybackStateCompat

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity

import kotlin.jvm.internal.Ref

internal fun updatePlaybackStateOnMain(
    sound: Ref.ObjectRef<ContentEntity?>,
    activity: MainActivity,
    state: PlaybackStateCompat?
) {
    sound.element?.let {
        activity.setLocalSon(it, true)
        // A null listener list or null entries are skipped; a null state passes null to each
        // button.
        activity.progressListeners?.forEach { listener ->
            listener?.updatePlayButton(state?.state)
        }
        activity.loadMoreSoundsWhilePlaying()
        activity.restartMarquee()
    }
}
