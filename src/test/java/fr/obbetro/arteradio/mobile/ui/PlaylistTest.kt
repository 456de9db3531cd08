/*
 * Drives MainActivity under Robolectric against the stub content API and checks the reading list
 * at three levels: the stored playlist, the media service's queue (each uuid prefixed "id_") and
 * what the screens show. setUp starts and resets the stub, resets the process-wide top-level
 * values and empties the playlist table; start() then waits until the stored playlist and queue
 * have the same size. Tests act through home cards, sound pages, the player page and the
 * reading-list page, reached by fragment tags and ids. waitFor polls a condition and, on timeout,
 * fails with the stored list, queue and current sound. drag feeds raw touch events to a
 * RecyclerView to reorder rows.
 */
package fr.obbetro.arteradio.mobile.ui

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.TestSupport
import fr.obbetro.arteradio.mobile.TestSupport.waitUntil
import fr.obbetro.arteradio.mobile.database.getDatabase
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist
import fr.obbetro.arteradio.mobile.repository.completePlayerList
import fr.obbetro.arteradio.mobile.repository.getCurrentPlaylist
import fr.obbetro.arteradio.mobile.repository.updatePlaylistInDb
import fr.obbetro.arteradio.mobile.ui.adapters.ArteRadioPlaylistAdapter
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stub.api.StubApiServer

/** The reading list, from MainActivity's start against the stub content API. */
@RunWith(RobolectricTestRunner::class)
class PlaylistTest {

    /**
     * The "Tendances" block's sounds in the order playing it must store and queue them.
     */
    private val trend = listOf("18", "20", "02").map { "50000000-0000-4000-8000-0000000000$it" } // "Tendances"

    @Before
    fun setUp() {
        StubApiServer.ensureStarted()
        // Resets the stub server, which lives on across tests.
        StubApiServer.reset()
        newProcess()
        // the database instance, and its rows, outlive a test
        runBlocking(Dispatchers.IO) { getDatabase(RuntimeEnvironment.getApplication()).playerlistDao.deleteAll() }
    }

    /** What a new process starts without. */
    private fun newProcess() {
        localSound = MutableLiveData()
        lastReadAddedSound = null
        lastReadListedSound = null
    }

    /**
     * Uuids of the stored playlist, or null when none is kept.
     */
    private fun stored(activity: MainActivity) =
        runBlocking(Dispatchers.IO) { getCurrentPlaylist(activity) }?.sounds?.map { it.uuid }

    /**
     * Media ids of the controller's queue, or null before the controller connects.
     */
    private fun queue(activity: MainActivity) = activity.mediaControllerC?.queue?.map { it.description.mediaId }

    /** Waits for condition, or fails telling the playlist's state. */
    private fun MainActivity.waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        if (!waitUntil(timeoutMs, condition)) {
            // The message shows the stored list, the queue and the current sound's uuid to tell
            // which of them lagged.
            throw AssertionError("stored ${stored(this)}, queue ${queue(this)}, local ${localSound.value?.uuid}")
        }
    }

    /** Starts the app and waits for the start playlist (the home page's sounds) to be kept and queued. */
    private fun start(): ActivityController<MainActivity> {
        val main = TestSupport.launchMain()
        // Equal sizes show the stored playlist has been sent to the service; the wait is 20 s, as
        // the home page is fetched first.
        main.get().waitFor(20_000) { stored(main.get())?.let { queue(main.get())?.size == it.size } == true }
        return main
    }

    /** The view with id in the first card of the home section titled title. */
    private fun onHome(activity: MainActivity, title: String, id: Int): View {
        val home = activity.supportFragmentManager.findFragmentByTag(TAG_ACCUEIL)!!.requireView()
        activity.waitFor { TestSupport.findViewByText(home, title) != null }
        // Walks up from the title's view until an ancestor holds a list_recycler, taking the
        // section that the title heads.
        val section = generateSequence<View>(TestSupport.findViewByText(home, title)) { it.parent as? View }
            .first { it.findViewById<View>(R.id.list_recycler) != null }
        // getChildAt(0) is the first laid-out card of that section's list.
        return section.findViewById<RecyclerView>(R.id.list_recycler).getChildAt(0).findViewById(id)
    }

    private fun message(activity: MainActivity) = activity.findViewById<TextView>(R.id.notification_content).text.toString()

    @After
    fun tearDown() = TestSupport.endApps()

    @Test
    fun aHomeBlockPlaysItsTracklistInOrder() {
        val activity = start().get()
        onHome(activity, "Tendances", R.id.play_button).performClick()
        // Playing the block must replace the playlist with the block's sounds, in order, both
        // stored and queued.
        activity.waitFor { stored(activity) == trend && queue(activity) == trend.map { "id_$it" } }
    }

    /** Opens the sound's page (by uuid, as a link does) and gives its add-to-playlist button. */
    private fun addButton(activity: MainActivity, sound: String): TextView {
        activity.openSoundDetailSwipe(sound)
        val page = { activity.supportFragmentManager.findFragmentById(R.id.bottom_sheet_parent) as? DetailSwipeFragment }
        // Waits until the sound page shows this uuid and its button is on screen, so a click
        // reaches the right sound.
        activity.waitFor { page()?.viewModel?.soundLive?.value?.uuid == sound && page()!!.binding.addPlaylist.isShown }
        return page()!!.binding.addPlaylist
    }

    @Test
    fun anAddedSoundIsKeptAcrossARestartWithTheCurrentSoundThenRemoved() {
        val first = start()
        val activity = first.get()
        val before = runBlocking(Dispatchers.IO) { getCurrentPlaylist(activity) }!!.sounds
        // a sound the home page does not show (the start playlist holds those)
        val sound = listOf("01", "03", "04", "09", "13", "15").map { "50000000-0000-4000-8000-0000000000$it" }
            .first { uuid -> before.none { it.uuid == uuid } }
        val add = addButton(activity, sound)
        add.performClick()
        activity.waitFor { message(activity) == "Ajouté à la liste de lecture" }
        // An added sound goes to the front, before the existing ones.
        val kept = listOf(sound) + before.map { it.uuid }
        assertEquals(kept, stored(activity))
        assertTrue(add.isSelected)
        assertEquals("Dans la liste de lecture", add.text.toString())
        activity.waitFor { queue(activity)!!.contains("id_$sound") }

        first.pause().stop().destroy()
        // the sound the media service played last, as it keeps it
        activity.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).edit()
            .putString("currentMediaId", "id_${before[1].uuid}").commit()
        // Clears the top-level values as a new process would start, so the restart depends only on
        // the database and preferences.
        newProcess()
        val restarted = TestSupport.launchMain().get()
        val title = restarted.findViewById<TextView>(R.id.player_title)
        // The restarted app must take the stored sound as the current one and show its title in
        // the player.
        restarted.waitFor(20_000) { localSound.value?.uuid == before[1].uuid && title.isShown && title.text == before[1].title }
        assertEquals(kept, stored(restarted))
        // After the restart the queue must be rebuilt from the kept playlist, added sound first.
        restarted.waitFor { queue(restarted) == kept.map { "id_$it" } }

        // The sound page must still show the sound as in the list after the restart.
        val again = addButton(restarted, sound)
        assertTrue(again.isSelected)
        again.performClick()
        restarted.waitFor { message(restarted) == "Retiré de la liste de lecture" }
        // The added sound was first, so removing it leaves kept.drop(1).
        assertEquals(kept.drop(1), stored(restarted))
        assertFalse(again.isSelected)
        assertEquals("Ajouter à la liste de lecture", again.text.toString())
    }

    /** Opens the reading list from the player once the current sound is first; gives its page's view. */
    private fun openReadingList(activity: MainActivity, first: String): () -> View? {
        // Waits until the expected sound is current, as the reading list lists the sounds after
        // it.
        activity.waitFor { localSound.value?.uuid == first }
        activity.findViewById<View>(R.id.player_bar).performClick()
        activity.waitFor { activity.supportFragmentManager.findFragmentByTag("player")?.view != null }
        activity.supportFragmentManager.findFragmentByTag("player")!!.requireView().findViewById<View>(R.id.goto_playlist).performClick()
        // A lambda, so each call looks up the playerlist page's view anew.
        return { activity.supportFragmentManager.findFragmentByTag("playerlist")?.view }
    }

    @Test
    fun theReadingListShowsThePlaylistInOrderReordersByDragAndDeletesTheSelectedSounds() {
        val activity = start().get()
        val before = stored(activity)!!
        val page = openReadingList(activity, before[0])
        val list = { page()!!.findViewById<RecyclerView>(R.id.list_recycler) }
        val shown = { (list().adapter as ArteRadioPlaylistAdapter).podcasts.map { it.uuid } }
        // "À suivre", then the sounds after the current one
        activity.waitFor { page() != null && shown() == before.drop(1) && list().childCount > 3 }

        // rows move below the current sound, which the random home block may hold again
        val from = before.drop(1).indexOf(before[0]) + 2
        list().scrollToPosition(from + 2)
        // Scrolling makes rows from to from + 2 bound, since the drag and the checkboxes use them.
        activity.waitFor { list().findViewHolderForAdapterPosition(from + 2) != null }
        drag(list(), from, from + 1)
        val reordered = before.toMutableList().apply { add(from + 1, removeAt(from)) }
        // The drag must be saved and sent to the service in the new order.
        activity.waitFor { stored(activity) == reordered && queue(activity) == reordered.map { "id_$it" } }

        // Selects the rows at from + 1 and from + 2, whose sounds are reordered[from + 1] and
        // reordered[from + 2].
        listOf(from + 1, from + 2).forEach { list().findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.delete_checkbox).performClick() }
        page()!!.findViewById<View>(R.id.delete_all).performClick()
        val left = reordered.filter { it != reordered[from + 1] && it != reordered[from + 2] }
        // The page shows the sounds after the current one, hence left.drop(1).
        activity.waitFor { stored(activity) == left && shown() == left.drop(1) && queue(activity) == left.map { "id_$it" } }
    }

    /** Drags the row at position from by its handle onto the row at position to. */
    private fun drag(list: RecyclerView, from: Int, to: Int) {
        val row = list.findViewHolderForAdapterPosition(from)!!.itemView
        val handle = row.findViewById<View>(R.id.burger)
        val origin = IntArray(2).also { list.getLocationInWindow(it) }
        val at = IntArray(2).also { handle.getLocationInWindow(it) }
        // Touch coordinates are taken relative to the list, at the centre of the row's handle.
        val x = (at[0] - origin[0] + handle.width / 2).toFloat()
        val y = (at[1] - origin[1] + handle.height / 2).toFloat()
        // One row height per position moved, e.g. a 100 px row moved one position down gives 100
        // px.
        val distance = (to - from) * row.height.toFloat()
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, dy: Float) {
            // Every event shares the down time, so the list treats them as one gesture.
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + dy, 0)
            list.dispatchTouchEvent(event)
            event.recycle()
            // Runs the main looper 50 ms after each event so the drag handling sees time pass and
            // applies the moves.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        send(MotionEvent.ACTION_DOWN, 0f)
        (1..6).forEach { send(MotionEvent.ACTION_MOVE, distance * it / 5) }
        send(MotionEvent.ACTION_UP, distance * 6 / 5)
    }

    @Test
    fun soundsAddedWhileNoPlaylistIsKeptAreKeptOnceEachInTheOrderAdded() {
        val activity = start().get()
        // Removes the playlist start kept, so the adds below start from no playlist.
        runBlocking(Dispatchers.IO) { getDatabase(activity).playerlistDao.deleteAll() }
        val added = listOf("01", "03").map { "50000000-0000-4000-8000-0000000000$it" }
        added.forEach { sound ->
            addButton(activity, sound).performClick()
            // Waits until each sound is stored before adding the next, so the order added is
            // fixed.
            activity.waitFor { stored(activity)?.contains(sound) == true }
        }
        // Each sound appears once, in the order added, with no home page sounds.
        assertEquals(added, stored(activity))
    }

    @Test
    fun loadingMoreSoundsAddsAsManyAsAskedFor() {
        val activity = start().get()
        val first = stored(activity)!![0]
        val next = listOf("01", "03", "04").map { "50000000-0000-4000-8000-0000000000$it" }
        runBlocking(Dispatchers.IO) {
            val sound = getCurrentPlaylist(activity)!!.sounds[0]
            // Only the first sound is loaded, while alluuids lists it and three more, so two more
            // can be loaded from the list.
            updatePlaylistInDb(DatabasePlayerlist(sounds = arrayListOf(sound), alluuids = (listOf(first) + next).toMutableList()), activity)
            completePlayerList(activity, 2)
        }
        // Asking for 2 loads the next two uuids, 01 and 03, but not 04.
        assertEquals(listOf(first) + next.take(2), stored(activity))
    }

    @Test
    fun aSoundSelectedForDeletionStaysSelectedWhileItsRowScrollsAwayAndBack() {
        val activity = start().get()
        val before = stored(activity)!!
        val page = openReadingList(activity, before[0])
        val list = { page()!!.findViewById<RecyclerView>(R.id.list_recycler) }
        activity.waitFor { page() != null && list().childCount > 3 }

        list().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.delete_checkbox).performClick()
        // its row's view goes on to show the sounds below
        repeat(before.size) { list().scrollBy(0, list().getChildAt(1).height); shadowOf(Looper.getMainLooper()).idle() }
        repeat(before.size) { list().scrollBy(0, -list().getChildAt(1).height); shadowOf(Looper.getMainLooper()).idle() }
        page()!!.findViewById<View>(R.id.delete_all).performClick()
        // Only the selected sound is deleted, so the selection survived the view's reuse.
        activity.waitFor { stored(activity) == before.filter { it != before[1] } }
    }
}
