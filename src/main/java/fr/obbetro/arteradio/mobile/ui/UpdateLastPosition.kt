/*
 * Seeks the media session to a sound's saved progress. The progress is read on IO; then, on the
 * main thread, the seek happens only when a time was requested on opening or forceSeek is set. A
 * playing sound is paused, sought and resumed; a paused one is only sought.
 */
package fr.obbetro.arteradio.mobile.ui

import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.repository.getProgress

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.updateLastPosition(
    sound: ContentEntity,
    forceSeek: Boolean
) {
    var position: Long = 0
    withContext(Dispatchers.IO) {
        // Progress is stored in seconds (MainActivity saves position / 1000), so 95 becomes 95000
        // ms; no stored progress gives 0, the start.
        position = (getProgress(sound, this@updateLastPosition)?.progress?.toLong() ?: 0) * 1000
    }

    withContext(Dispatchers.Main) {
        val durationToSeek: Long = position
        if (soundToSeekAfterOpening?.seekToTime != null || forceSeek) {
            // Nothing happens without a connected controller or a playback state.
            mediaControllerC?.playbackState?.let {
                if (it.state == PlaybackStateCompat.STATE_PLAYING) {
                    Log.i("SeekTime", "it was playing, for durationToSeek:$durationToSeek")
                    mediaControllerC?.transportControls?.pause()
                    isSeeking = true
                    mediaControllerC?.transportControls?.seekTo(durationToSeek)
                    val handler = Handler(Looper.getMainLooper())
                    // Playback resumes 300 ms after the seek, on the main looper.
                    handler.postDelayed({
                        Log.i(
                            "SeekTime",
                            "(after timeout) it was playing, for $durationToSeek"
                        )
                        mediaControllerC?.transportControls?.play()

                    }, 300)

                } else {
                    Log.i("SeekTime", "but it was paused, for $durationToSeek")
                    mediaControllerC?.transportControls?.seekTo(durationToSeek)
                }
            }
        }
    }
}

/**
 * A sound to open at a given time, in ms (MainActivity.soundToSeekAfterOpening).
 */
class SoundToSeek(val seekToTime: Long?)
