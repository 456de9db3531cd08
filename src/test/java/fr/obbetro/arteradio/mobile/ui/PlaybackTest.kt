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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.api.StubApiServer
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Playback, from MainActivity's start: the media service plays the start playlist's sounds. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedAudioTrack::class])
class PlaybackTest {

    private fun uuid(nn: String) = "50000000-0000-4000-8000-0000000000$nn"

    private val banner = uuid("16") // "Écouter la ville": the sound shown at start, first of the start playlist
    private val strike = uuid("22") // "Grève au lycée", the start playlist's second sound

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // what a new process starts without; the database outlives a test
        localSound = MutableLiveData()
        lastReadAddedSound = null
        lastReadListedSound = null
        autostopping = false
        currentMediaId = null
        oldUri = null
        lastPosition = 0
        speed = 1f
        runBlocking(Dispatchers.IO) {
            getDatabase(app).run { playerlistDao.deleteAll(); inProgressDAO.deleteAll(); downloadsDao.deleteAll() }
        }
    }

    @After
    fun tearDown() {
        activity.mediaControllerC?.transportControls?.stop()
        waitUntil(500) { false }
    }

    /** Starts the app and waits for the start playlist to be queued in the media service. */
    private fun start() {
        activity = TestSupport.launchMain().get()
        assertTrue(waitUntil(20_000) { activity.mediaControllerC?.queue?.isNotEmpty() == true })
    }

    /** A 120 s file downloaded for the sound. */
    private fun download(uuid: String) {
        val data = 2 * 8000 * 120 // 16-bit mono at 8 kHz
        val wav = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data)
        File(downloadPath(uuid)).writeBytes(wav.array())
        runBlocking(Dispatchers.IO) { getDatabase(app).downloadsDao.insert(DatabaseDownload(uuid, ContentEntity())) }
    }

    private fun downloadPath(uuid: String) = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.absolutePath + uuid

    private fun saved(uuid: String) = runBlocking(Dispatchers.IO) { getDatabase(app).inProgressDAO.get(uuid) }?.progress

    private fun state() = activity.mediaControllerC?.playbackState

    private fun playingAfter(position: Long) =
        state()?.state == PlaybackStateCompat.STATE_PLAYING && state()!!.position > position

    private fun play() {
        activity.findViewById<View>(R.id.play_button_main).performClick()
        assertTrue(waitUntil { playingAfter(0) })
    }

    private fun openPlayer(): PlayerFragment {
        activity.findViewById<View>(R.id.player_bar).performClick()
        assertTrue(waitUntil { activity.supportFragmentManager.findFragmentByTag("player")?.view != null })
        return activity.supportFragmentManager.findFragmentByTag("player") as PlayerFragment
    }

    @Test
    fun playPauseAndResumeReachTheServiceAndThePlayButtonsAndLosingBluetoothPauses() {
        start()
        // the stub's tone, played from its media URL
        val media = activity.mediaControllerC!!.queue[0].description
        assertEquals("id_$banner", media.mediaId)
        assertEquals("${StubApiServer.ensureStarted()}/media/$banner-hifi.wav", media.mediaUri.toString())
        val main = activity.findViewById<View>(R.id.play_button_main)
        play()
        assertTrue(main.isSelected)

        val playButton = openPlayer().binding.playButton
        assertTrue(playButton.isSelected)
        playButton.performClick()
        assertTrue(waitUntil { state()?.state == PlaybackStateCompat.STATE_PAUSED && !main.isSelected && !playButton.isSelected })

        val paused = state()!!.position
        main.performClick()
        assertTrue(waitUntil { playingAfter(paused) && main.isSelected && playButton.isSelected })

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

        val start = activity.getTiming()!!
        player.forward30.performClick()
        assertTrue(waitUntil { playingAfter(start + 30_000 - 1) })
        val forward = activity.getTiming()!!
        assertTrue(forward < start + 31_000)

        player.back15.performClick()
        assertTrue(waitUntil { playingAfter(forward - 15_000 - 1) && state()!!.position < forward })
        val back = state()!!.position
        assertTrue(back < forward - 14_000)
        // the player shows it, and it is kept, in seconds, as in progress
        assertEquals("00:%02d".format((back + 999) / 1000), player.timer.text.toString())
        assertTrue(waitUntil { saved(banner)?.let { it in 15 until 30 } == true })
    }

    @Test
    fun theSpeedButtonStepsThroughTheSpeeds() {
        start()
        play()
        val button = openPlayer().binding.playSpeed
        listOf(1.5f, 2f, 1f).forEach { rate ->
            button.performClick()
            assertEquals("x$rate", button.text.toString())
            assertTrue(waitUntil { playingAfter(-1) && state()!!.playbackSpeed == rate })
        }
    }

    @Test
    fun nextPlaysThePlaylistsNextSoundFromItsSavedPositionAndNotifiesIt() {
        download(strike)
        runBlocking(Dispatchers.IO) { getDatabase(app).inProgressDAO.insert(DatabaseInProgress(strike, 40, ContentEntity())) }
        start()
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
        assertTrue(waitUntil { notifications.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == next.title } })
    }
}
