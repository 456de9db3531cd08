/*
 * Checks the "Mes sons" page end to end against the stub and the app database. It covers
 * bookmarks, sounds in progress, downloads followed through Robolectric's DownloadManager shadow,
 * and subscriptions with unread counts. Tests set state either through the UI (sound pages,
 * bookmark and download buttons) or directly through the DAOs and repository helpers. They then
 * poll the page's bindings and the database with waitUntil. The helpers chain: soundPage opens a
 * page by uuid, mySounds switches to the tab, and openList taps one of its rows to reach the full
 * list in a SearchPageFragment. Database reads go through io so they run on Dispatchers.IO.
 */
package fr.obbetro.arteradio.mobile.ui

import android.app.DownloadManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.TestSupport.crashesOf
import fr.obbetro.arteradio.mobile.TestSupport.endApps
import fr.obbetro.arteradio.mobile.TestSupport.findViewByText
import fr.obbetro.arteradio.mobile.TestSupport.launchMain
import fr.obbetro.arteradio.mobile.TestSupport.visibleTexts
import fr.obbetro.arteradio.mobile.TestSupport.waitUntil
import fr.obbetro.arteradio.mobile.database.getDatabase
import fr.obbetro.arteradio.mobile.model.v2.DatabaseDownload
import fr.obbetro.arteradio.mobile.model.v2.DatabaseSubs
import fr.obbetro.arteradio.mobile.network.ArteRadioNetwork
import fr.obbetro.arteradio.mobile.repository.addProgress
import fr.obbetro.arteradio.mobile.repository.addSub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDownloadManager
import stub.api.StubApiServer
import java.io.File
import java.time.Duration

/** "Mes sons": bookmarks, in progress, downloads and subscriptions, from MainActivity on the stub. */
@RunWith(RobolectricTestRunner::class)
class MySoundsTest {

    private lateinit var activity: MainActivity
    /**
     * Uuids of the two stub sounds the tests expect to see titled Dockers and Le phare éteint.
     */
    private val dockers = "50000000-0000-4000-8000-000000000002"
    private val phare = "50000000-0000-4000-8000-000000000003"

    @Before
    fun setUp() {
        StubApiServer.ensureStarted()
        StubApiServer.reset()
        activity = launchMain().get()
    }

    @After
    fun tearDown() {
        endApps()
        StubApiServer.reset()
    }

    private fun db() = activity.getDatabase()

    /**
     * Runs block on Dispatchers.IO and holds the test thread until it returns its value.
     */
    private fun <T> io(block: () -> T) = runBlocking(Dispatchers.IO) { block() }

    /**
     * First entry of the details list; throws if the stub returns none for the uuid.
     */
    private fun fetch(uuid: String) = runBlocking { ArteRadioNetwork.getServices(activity).getContentDetails(uuid)[0] }

    /** Opens the sound's page (by uuid, as a link does) once its title shows. */
    private fun soundPage(uuid: String, title: String): DetailSwipeFragment {
        activity.openSoundDetailSwipe(uuid)
        val page = { activity.supportFragmentManager.findFragmentById(R.id.bottom_sheet_parent) as? DetailSwipeFragment }
        // The title showing is the sign that the sound has loaded into the page.
        assertTrue(waitUntil { page()?.binding?.sonjourTitle?.text?.toString() == title })
        return page()!!
    }

    /**
     * The button toggles, so bookmarked names the outcome to wait for: true after adding, false
     * after removing the row.
     */
    private fun tapBookmark(uuid: String, title: String, bookmarked: Boolean) {
        soundPage(uuid, title).binding.bookmark.performClick()
        assertTrue(waitUntil { (io { db().bookmarksDao.get(uuid) } != null) == bookmarked })
    }

    /**
     * Taps the tab on each call and waits for the fragment's view. Callers take the fragment anew
     * after leaving the tab rather than keep an old one.
     */
    private fun mySounds(): MySoundsFragment {
        activity.findViewById<View>(R.id.nav_mysounds).performClick()
        val page = { activity.supportFragmentManager.findFragmentByTag(TAG_MYSOUNDS)?.view }
        assertTrue(waitUntil { page() != null })
        return activity.supportFragmentManager.findFragmentByTag(TAG_MYSOUNDS) as MySoundsFragment
    }

    /** Taps the page's row named label and gives the list it opens. */
    private fun openList(page: MySoundsFragment, label: Int): View {
        // The label's text view is not itself clickable, so the walk climbs to the first ancestor
        // with a click listener.
        generateSequence<View>(findViewByText(page.requireView(), activity.getString(label))) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        // The list opens as a SearchPageFragment in frag_container; any other fragment there
        // counts as not yet open.
        val list = { (activity.supportFragmentManager.findFragmentById(R.id.frag_container) as? SearchPageFragment)?.view }
        assertTrue(waitUntil { list() != null })
        return list()!!
    }

    @Test
    fun bookmarksListNewestFirstAndUnbookmarkingRemovesOne() {
        tapBookmark(dockers, "Dockers", true)
        tapBookmark(phare, "Le phare éteint", true)
        // Newest first: Le phare éteint, bookmarked second, leads.
        val titles = listOf("Le phare éteint", "Dockers")
        val page = mySounds()
        assertTrue(waitUntil { page.binding.favorites?.sounds?.map { it.title } == titles })
        val list = openList(page, R.string.coup_coeur)
        // Filtering keeps screen order, so the full list must show the same order as the page's
        // block.
        assertTrue(waitUntil { visibleTexts(list).filter { it in titles } == titles })

        tapBookmark(phare, "Le phare éteint", false)
        val again = mySounds()
        assertTrue(waitUntil { again.binding.favorites?.sounds?.map { it.title } == listOf("Dockers") })
    }

    @Test
    fun aSoundPlayedPartWayIsListedWithItsProgressUntilTheProgressIsRemoved() {
        // Stores 120 as the progress of Dockers, a value the page must carry on that sound.
        addProgress(fetch(dockers), 120, activity)
        val page = mySounds()
        assertTrue(waitUntil { page.binding.inProgress?.sounds?.any { it.uuid == dockers && it.currentProgress == 120 } == true })
        val list = openList(page, R.string.continue_play)
        assertTrue(waitUntil { findViewByText(list, "Dockers") != null })

        // findViewById returns the first delete button in the list, here the one on the only row.
        list.findViewById<View>(R.id.delete).performClick()
        assertTrue(waitUntil { io { db().inProgressDAO.get(dockers) } == null })
        val again = mySounds()
        assertTrue(waitUntil { again.binding.inProgress?.sounds?.none { it.uuid == dockers } == true })
    }

    /** Taps the page's download button; the device then has 400 of 1000 bytes: its request. */
    private fun download(page: DetailSwipeFragment): ShadowDownloadManager.ShadowRequest {
        page.binding.download.performClick()
        assertTrue(waitUntil { io { db().downloadsDao.get(dockers) } != null })
        val manager = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The shadow request is found through the downloadId stored in the sound's downloads row.
        val request = shadowOf(manager.getRequest(io { db().downloadsDao.get(dockers) }!!.sound.downloadId))
        // 400 of 1000 bytes while running is what the page must read as a progress of 40.
        request.totalSize = 1000
        request.bytesSoFar = 400
        request.status = DownloadManager.STATUS_RUNNING
        return request
    }

    @Test
    fun aDownloadIsFollowedUntilCompleteListedPlayedFromItsFileThenDeleted() {
        val detail = soundPage(dockers, "Dockers")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // the page has shown its state
        val request = download(detail)
        // The request fetches the mediaUrl the API gives for the sound.
        assertEquals(fetch(dockers).mediaUrl, request.uri.toString())

        // the device downloads: its progress shows, then the sound is downloaded
        assertTrue(waitUntil { detail.viewModel.dlProgress.value == 40 })
        val file = File(request.destination.path!!)
        // The file at the request's destination is filled to the full 1000 bytes before the status
        // turns successful, so it exists once the app checks it.
        file.writeBytes(ByteArray(1000))
        request.bytesSoFar = 1000
        request.status = DownloadManager.STATUS_SUCCESSFUL
        assertTrue(waitUntil { detail.binding.download.text.toString() == "Téléchargé" })

        // it plays from that file
        val media = runBlocking(Dispatchers.IO) { activity.createArteRadioMedia(fetch(dockers)) }
        // The downloaded sound's media points at the local file rather than at the remote URL.
        assertEquals(file.path, media.mediaUri?.path)

        val list = openList(mySounds(), R.string.downloads)
        assertTrue(waitUntil { findViewByText(list, "Dockers") != null })
        list.findViewById<View>(R.id.delete).performClick()
        // Deleting from the list removes both the file and the downloads row.
        assertTrue(waitUntil { !file.exists() && io { db().downloadsDao.get(dockers) } == null })
    }

    @Test
    fun anOlderDownloadKeptUnderTheSoundsLegacyIdIsDeletedFromTheDownloadsList() {
        val sound = fetch(dockers)
        // A downloads row keyed by the sound's legacyId rather than its uuid.
        io { db().downloadsDao.insert(DatabaseDownload(sound.legacyId!!, sound)) }
        val list = openList(mySounds(), R.string.downloads)
        assertTrue(waitUntil { findViewByText(list, "Dockers") != null })
        list.findViewById<View>(R.id.delete).performClick()
        // The delete must remove the row under that legacyId key.
        assertTrue(waitUntil { io { db().downloadsDao.get(sound.legacyId!!) } == null })
        val page = soundPage(dockers, "Dockers")
        // With no row left, the sound page offers the download again.
        assertTrue(waitUntil { page.binding.download.text.toString() == "Télécharger" })
    }

    @Test
    fun leavingTheSoundsPageWhileItsDownloadRunsStopsFollowingItAndTheDownloadGoesOn() {
        val request = download(soundPage(dockers, "Dockers"))

        // crashesOf gathers whatever is thrown while leaving the page; that list must be empty.
        val crashes = crashesOf { activity.onBackPressed() }
        assertEquals(emptyList<Throwable>(), crashes)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.bottom_sheet_parent) == null)

        // The download completes only after the page is gone.
        request.bytesSoFar = 1000
        request.status = DownloadManager.STATUS_SUCCESSFUL
        val again = soundPage(dockers, "Dockers")
        // Reopened, the page reads the finished download and shows it as done.
        assertTrue(waitUntil { again.binding.download.text.toString() == "Téléchargé" })
    }

    @Test
    fun aSubscriptionShowsTheEpisodesTheApiGainedAsUnreadAndSettingsOpen() {
        val serieUuid = "c0000000-0000-4000-8000-000000000001"
        val serie = fetch(serieUuid)
        // its four episodes are read
        activity.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE).edit()
            .putString(SHARED_PRE_readEpisodes, serie.allEpisodesUuids.joinToString("") { ";$it" }).commit()
        // The read list was written with commit(), so it is stored before the subscription is
        // added. With four uuids the joined string is ;uuid1;uuid2;uuid3;uuid4, with one semicolon
        // before each.
        runBlocking { addSub(serie, activity) }
        assertTrue(waitUntil { io { db().subsDao.get(serieUuid) } != null })
        // The stub gains a fifth episode after subscribing, the only one not marked read.
        StubApiServer.addEpisode(serieUuid, "Marée haute")

        val page = mySounds()
        val grid = page.binding.subscriptions.listRecycler
        // The bullet on the series tile must show 1, for the episode added above, and the stored
        // unread count must agree.
        assertTrue(waitUntil { grid.findViewById<TextView>(R.id.bullet)?.let { it.isShown && it.text.toString() == "1" } == true })
        assertEquals(1, io { db().subsDao.get(serieUuid) }!!.serieDetails.unread)

        page.binding.params.performClick()
        // The params button leads to the settings page.
        assertTrue(waitUntil { activity.currentPageName == TAG_MYPARAMS })
    }

    @Test
    fun aSubscriptionReplacedByAnotherWhileTheGridShowsShowsTheOther() {
        val voix = fetch("c0000000-0000-4000-8000-000000000001")
        runBlocking { addSub(voix, activity) }
        assertTrue(waitUntil { io { db().subsDao.get(voix.uuid) } != null })
        val grid = mySounds().binding.subscriptions.listRecycler
        // the page has refreshed its episodes, unread
        assertTrue(waitUntil { grid.findViewById<TextView>(R.id.bullet)?.let { it.isShown && it.text.isNotEmpty() } == true })

        val other = fetch("c0000000-0000-4000-8000-000000000002")
        // Deleting then inserting in one IO block swaps the subscription while the grid is on
        // screen.
        io { db().subsDao.delete(voix.uuid); db().subsDao.insert(DatabaseSubs(other.uuid, 1, other)) }
        // The grid must follow the table: the new title shown and the old one gone.
        assertTrue(waitUntil { findViewByText(grid, other.title) != null && findViewByText(grid, voix.title) == null })
        io { db().subsDao.delete(other.uuid) } // the database outlives the test
    }
}
