/*
 * Refreshes the UI after a playback state change. A sound ref is handed to logCurrentSound on the
 * IO dispatcher, and the same ref is read on Main only once that step finishes.
 */
package fr.obbetro.arteradio.mobile.ui

import android.support.v4.media.session.PlaybackStateCompat

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun handlePlaybackStateChanged(activity: MainActivity, state: PlaybackStateCompat?) {
    val sound = Ref.ObjectRef<ContentEntity?>()
    withContext(Dispatchers.IO) {
        logCurrentSound(sound, activity)
    }
    withContext(Dispatchers.Main) {
        updatePlaybackStateOnMain(sound, activity, state)
    }
}
