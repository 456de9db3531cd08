package fr.obbetro.arteradio.mobile

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * Plays the device's audio output at its pace: Robolectric's AudioTrack counts every written frame
 * as played at once, so a player would run through a whole file in a moment. Here the written frames
 * play at the track's sample rate as the (Robolectric) clock moves on, and not while paused.
 */
@Implements(AudioTrack::class)
class PacedAudioTrack : ShadowAudioTrack() {

    @field:RealObject
    private lateinit var track: AudioTrack

    /** Frames played before startedAt. */
    private var played = 0L

    /** When the track last started playing; null while it is paused. */
    private var startedAt: Long? = null

    private fun playedSinceStart() =
        startedAt?.let { (SystemClock.uptimeMillis() - it) * track.sampleRate / 1000 } ?: 0L

    @Implementation
    override fun getPlaybackHeadPosition(): Int =
        minOf(super.getPlaybackHeadPosition().toLong(), played + playedSinceStart()).toInt()

    @Implementation
    override fun play() {
        super.play()
        if (startedAt == null) startedAt = SystemClock.uptimeMillis()
    }

    @Implementation
    protected fun native_pause() {
        played = getPlaybackHeadPosition().toLong()
        startedAt = null
    }

    @Implementation
    override fun flush() {
        super.flush()
        played = 0
        if (startedAt != null) startedAt = SystemClock.uptimeMillis()
    }
}
