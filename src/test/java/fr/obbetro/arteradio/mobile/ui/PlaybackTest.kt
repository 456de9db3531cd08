/*
 * Drives the app under Robolectric from MainActivity's launch and checks, through the activity's
 * media controller, how the media service queues, plays, pauses, seeks, changes speed, skips and
 * restores the start playlist's sounds. setUp resets the process-wide top-level values and empties
 * the playlist, progress and download tables. Each test then goes through start(), which waits
 * until the controller's queue is filled, and acts through views or transport controls. Results
 * are read back from the controller's playback state, the saved progress rows and top-level values
 * such as currentMediaId and oldUri. A fake download is a WAV file plus a downloads row, which
 * makes the queue point at the local file.
 */
package fr.obbetro.arteradio.mobile.ui

import android.app.Notification
import android.app.NotificationManager
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import fr.obbetro.arteradio.mobile.PacedAudioTrack
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.TestSupport
import fr.obbetro.arteradio.mobile.TestSupport.waitUntil
import fr.obbetro.arteradio.mobile.database.getDatabase
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.DatabaseDownload
import fr.obbetro.arteradio.mobile.model.v2.DatabaseInProgress
import fr.obbetro.arteradio.mobile.repository.getCurrentPlaylist
import fr.obbetro.arteradio.mobile.services.currentMediaId
import fr.obbetro.arteradio.mobile.services.lastPosition
import fr.obbetro.arteradio.mobile.services.oldUri
import fr.obbetro.arteradio.mobile.services.speed
import fr.obbetro.arteradio.mobile.viewmodels.lastUpdate_HP
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stub.api.StubApiServer
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Playback, from MainActivity's start: the media service plays the start playlist's sounds. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedAudioTrack::class])
class PlaybackTest {

    /**
     * Appends nn to a fixed prefix, so nn must be two characters to give the full 36-character
     * form, e.g. uuid("16") ends in "000016".
     */
    private fun uuid(nn: String) = "50000000-0000-4000-8000-0000000000$nn"

    private val banner = uuid("16") // "Écouter la ville": the sound shown at start, first of the start playlist
    private val strike = uuid("22") // "Grève au lycée", the start playlist's second sound

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by start(), or directly in the restore test; tearDown reads it, so every test must
     * assign it.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // The top-level values live in the JVM, not in the app instance, so without this a
        // previous test's current sound, position or speed would carry over.
        newProcess()
        runBlocking(Dispatchers.IO) {
            // Empties the three tables so playlists, saved positions or downloads left by an
            // earlier test cannot change what start queues or where a sound resumes.
            getDatabase(app).run { playerlistDao.deleteAll(); inProgressDAO.deleteAll(); downloadsDao.deleteAll() }
        }
    }

    /** What a new process starts without; the database outlives a test. */
    private fun newProcess() {
        localSound = MutableLiveData()
        lastReadAddedSound = null
        lastReadListedSound = null
        autostopping = false
        currentMediaId = null
        oldUri = null
        lastPosition = 0
        speed = 1f
    }

    @After
    fun tearDown() {
        lastUpdate_HP = 0L // the next start fetches the home page (and keeps it) again
        // Stops playback through the controller, if one is connected, before the apps are ended.
        activity.mediaControllerC?.transportControls?.stop()
        TestSupport.endApps()
    }

    /** Starts the app and waits for the start playlist to be queued in the media service. */
    private fun start(): ActivityController<MainActivity> {
        val main = TestSupport.launchMain()
        activity = main.get()
        // Allows up to 20 s, since the start playlist must be built and sent to the service before
        // the queue fills.
        assertTrue(waitUntil(20_000) { activity.mediaControllerC?.queue?.isNotEmpty() == true })
        return main
    }

    /** A 120 s file downloaded for the sound. */
    private fun download(uuid: String) {
        // 2 bytes per sample × 8000 samples per second × 120 s = 1,920,000 bytes of samples.
        val data = 2 * 8000 * 120 // 16-bit mono at 8 kHz
        // The standard 44-byte RIFF/WAVE header: RIFF size 36 + data, fmt chunk of 16 bytes, PCM
        // format 1, 1 channel, 8000 Hz, byte rate 16000 (8000 × 2), block align 2, 16 bits, then
        // the data size. The samples after it stay zero from allocate.
        val wav = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data)
        File(downloadPath(uuid)).writeBytes(wav.array())
        // With this row, start queues the file's path instead of the stub's media URL, as the
        // forward test asserts.
        runBlocking(Dispatchers.IO) { getDatabase(app).downloadsDao.insert(DatabaseDownload(uuid, ContentEntity())) }
    }

    /**
     * Must equal the path the app queues for a download, since the forward test compares the two
     * strings exactly.
     */
    private fun downloadPath(uuid: String) = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.absolutePath + uuid

    /**
     * Progress of the sound's in-progress row, or null when there is no row; the tests read it in
     * seconds.
     */
    private fun saved(uuid: String) = runBlocking(Dispatchers.IO) { getDatabase(app).inProgressDAO.get(uuid) }?.progress

    /**
     * Null until the activity's controller is connected.
     */
    private fun state() = activity.mediaControllerC?.playbackState

    /**
     * True only while playing and strictly past position, so playingAfter(0) needs playback to
     * have advanced and playingAfter(x - 1) means at least x ms.
     */
    private fun playingAfter(position: Long) =
        state()?.state == PlaybackStateCompat.STATE_PLAYING && state()!!.position > position

    private fun play() {
        activity.findViewById<View>(R.id.play_button_main).performClick()
        // Waiting for a position above 0 proves the sound actually advances, not only that the
        // state flipped to playing.
        assertTrue(waitUntil { playingAfter(0) })
    }

    private fun openPlayer(): PlayerFragment {
        activity.findViewById<View>(R.id.player_bar).performClick()
        assertTrue(waitUntil { activity.supportFragmentManager.findFragmentByTag("player")?.view != null })
        // The player page is looked up by its "player" tag, both to wait for its view and to
        // return it.
        return activity.supportFragmentManager.findFragmentByTag("player") as PlayerFragment
    }

    @Test
    fun playPauseAndResumeReachTheServiceAndThePlayButtonsAndLosingBluetoothPauses() {
        start()
        // the stub's tone, played from its media URL
        val media = activity.mediaControllerC!!.queue[0].description
        assertEquals("id_$banner", media.mediaId)
        // The queued URI is the stub's base URL plus /media/<uuid>-hifi.wav.
        assertEquals("${StubApiServer.ensureStarted()}/media/$banner-hifi.wav", media.mediaUri.toString())
        val main = activity.findViewById<View>(R.id.play_button_main)
        play()
        assertTrue(main.isSelected)

        val playButton = openPlayer().binding.playButton
        assertTrue(playButton.isSelected)
        playButton.performClick()
        // Pausing from the player page must reach the service and clear the selection on both play
        // buttons.
        assertTrue(waitUntil { state()?.state == PlaybackStateCompat.STATE_PAUSED && !main.isSelected && !playButton.isSelected })

        val paused = state()!!.position
        main.performClick()
        // Resuming from the main button must continue past the paused position, not restart the
        // sound.
        assertTrue(waitUntil { playingAfter(paused) && main.isSelected && playButton.isSelected })

        // A Bluetooth ACL disconnection broadcast must pause playback like a headset being lost.
        activity.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED))
        assertTrue(waitUntil { state()?.state == PlaybackStateCompat.STATE_PAUSED && !main.isSelected })
    }

    @Test
    fun forward30ThenBack15MoveTheDownloadedSoundAndItsSavedPosition() {
        download(banner)
        start()
        assertEquals(downloadPath(banner), activity.mediaControllerC!!.queue[0].description.mediaUri.toString())
        play()
        val player = openPlayer().binding

        // Used like the session position in milliseconds, since it feeds playingAfter.
        val start = activity.getTiming()!!
        player.forward30.performClick()
        assertTrue(waitUntil { playingAfter(start + 30_000 - 1) })
        val forward = activity.getTiming()!!
        // The jump must land in a one-second window: from start 2,000 the position must reach
        // 32,000 and getTiming must stay below 33,000.
        assertTrue(forward < start + 31_000)

        player.back15.performClick()
        assertTrue(waitUntil { playingAfter(forward - 15_000 - 1) && state()!!.position < forward })
        val back = state()!!.position
        // Together with the wait, back lands in [forward − 15,000, forward − 14,000).
        assertTrue(back < forward - 14_000)
        // the player shows it, and it is kept, in seconds, as in progress
        assertTrue(waitUntil { player.timer.text.toString() == "00:%02d".format((state()!!.position + 999) / 1000) })
        // Progress is saved in seconds, so a position of about 15–16 s must be kept as 15 to 29.
        assertTrue(waitUntil { saved(banner)?.let { it in 15 until 30 } == true })
    }

    @Test
    fun theSpeedButtonStepsThroughTheSpeeds() {
        start()
        play()
        val button = openPlayer().binding.playSpeed
        // newProcess set speed to 1, so each click steps 1 → 1.5 → 2 → 1.
        listOf(1.5f, 2f, 1f).forEach { rate ->
            button.performClick()
            // The label is "x" plus the float's text, so the button must show "x1.5", "x2.0" and
            // "x1.0".
            assertEquals("x$rate", button.text.toString())
            // playingAfter(-1) holds for any position while playing; only the session's speed is
            // checked here.
            assertTrue(waitUntil { playingAfter(-1) && state()!!.playbackSpeed == rate })
        }
    }

    @Test
    fun nextPlaysThePlaylistsNextSoundFromItsSavedPositionAndNotifiesIt() {
        download(strike)
        // Saved progress 40 s for the second sound, the position next must resume from.
        runBlocking(Dispatchers.IO) { getDatabase(app).inProgressDAO.insert(DatabaseInProgress(strike, 40, ContentEntity())) }
        start()
        // The playlist's second sound, which next moves to, must be strike.
        val next = runBlocking(Dispatchers.IO) { getCurrentPlaylist(activity) }!!.sounds[1]
        assertEquals(strike, next.uuid)
        play()

        val button = openPlayer().binding.next
        val clicked = SystemClock.uptimeMillis()
        button.performClick()
        val title = activity.findViewById<TextView>(R.id.player_title)
        assertTrue(waitUntil { currentMediaId == "id_$strike" && title.text == next.title && playingAfter(40_000 - 1) })
        // played from its start, it could not be there yet
        assertTrue(SystemClock.uptimeMillis() - clicked < 40_000)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The media notification's title must change to the new sound's title.
        assertTrue(waitUntil { notifications.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == next.title } })
    }

    @Test
    fun nextAndPreviousBeforeAnythingPlayedLeaveTheAppStanding() {
        start()
        val player = openPlayer().binding
        // crashesOf collects any throwable the clicks cause; none is expected, with nothing loaded
        // in the service yet.
        val crashes = TestSupport.crashesOf {
            player.next.performClick()
            player.previous.performClick()
        }
        assertEquals(emptyList<Throwable>(), crashes)
        assertFalse(state()?.state == PlaybackStateCompat.STATE_PLAYING)
    }

    @Test
    fun aRestartRestoresThePlaylistOnceWithoutPlayingThenResumesTheSoundFromItsSavedPosition() {
        download(banner)
        // with no home page kept, the first start fetches it, and its playlist waits for it
        runBlocking(Dispatchers.IO) { getDatabase(app).homepageDao.deleteAll() }
        lastUpdate_HP = 0L
        val first = start()
        // Ends the first activity's life before its process state is reset.
        first.pause().stop().destroy()
        runBlocking(Dispatchers.IO) {
            // Progress of 30 s for the sound to resume from; the home page row is removed again so
            // the second launch cannot reuse it.
            getDatabase(app).run { inProgressDAO.insert(DatabaseInProgress(banner, 30, ContentEntity())); homepageDao.deleteAll() }
        }
        // commit writes synchronously, so the relaunched activity reads the stored current sound.
        app.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).edit().putString("currentMediaId", "id_$banner").commit()
        newProcess()
        // with no home page kept, fetched less than an hour ago, the home page hands over nothing: the
        // test does, twice in a row
        activity = TestSupport.launchMain().get()
        val kept = runBlocking(Dispatchers.IO) { getCurrentPlaylist(activity) }!!
        // Called twice, with the same current sound and playlist, to restore the same playlist
        // twice in a row.
        repeat(2) { activity.setDefaultPlaylistOrRestore(kept.sounds[0], kept) }
        assertTrue(waitUntil(20_000) { activity.mediaControllerC?.queue?.isNotEmpty() == true && localSound.value?.uuid == banner })
        // Waits a full 2 s, giving any unwanted play time to happen before the checks.
        waitUntil(2_000) { false }
        assertNull(oldUri) // the media service loaded nothing: nothing played
        assertFalse(state()?.state == PlaybackStateCompat.STATE_PLAYING)

        val clicked = SystemClock.uptimeMillis()
        play()
        assertTrue(waitUntil { playingAfter(30_000 - 1) })
        // Reaching 30,000 ms in under 30 s of wall time means playback resumed from the saved 30
        // s.
        assertTrue(SystemClock.uptimeMillis() - clicked < 30_000)
        assertTrue(waitUntil { saved(banner)?.let { it >= 30 } == true })
    }

    @Test
    fun previousFromASoundNoLongerInThePlaylistPlaysThePlaylistsLastSound() {
        start()
        play()
        val current = runBlocking(Dispatchers.IO) { getCurrentPlaylist(activity) }!!.sounds[0]
        // Removes the playing sound, so previous starts from a sound no longer in the playlist.
        runBlocking(Dispatchers.IO) { removeFromPlaylist(current, activity) }
        // A lambda, so each poll rereads the playlist as it stands after the removal.
        val last = { runBlocking(Dispatchers.IO) { getCurrentPlaylist(activity) }!!.sounds.last().uuid }
        val crashes = TestSupport.crashesOf { openPlayer().binding.previous.performClick() }
        assertEquals(emptyList<Throwable>(), crashes)
        assertTrue(waitUntil { currentMediaId == "id_${last()}" })
    }

    @Test
    fun stopWhilePlayingStaysStopped() {
        start()
        play()
        activity.mediaControllerC!!.transportControls.stop()
        // Waits a full second so a state change after stop would be seen.
        waitUntil(1_000) { false }
        assertEquals(PlaybackStateCompat.STATE_STOPPED, state()?.state)
    }

    @Test
    fun playingASoundNotQueuedPlaysNothing() {
        start()
        activity.mediaControllerC!!.transportControls.playFromMediaId("id_unknown", null)
        waitUntil(1_000) { false }
        // An unknown media id must leave the state paused, with nothing started.
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state()?.state)
    }
}
