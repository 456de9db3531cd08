/*
 * Checks that each table the app keeps through Room takes rows in through its DAO and gives them
 * back, on the single database instance that getDatabase returns. The io helper runs DAO calls on
 * the IO dispatcher and blocks until they finish. The await helper reads LiveData queries by
 * idling Robolectric's main looper until Room posts a value. Each test starts from cleared tables,
 * because the instance and its rows last from one test to the next. Re-inserting under an existing
 * key is expected to replace the row, which the tests show through an earlier value that no longer
 * comes back.
 */
package fr.obbetro.arteradio.mobile.database

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import fr.obbetro.arteradio.mobile.model.v2.Classics
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.DatabaseBookmarks
import fr.obbetro.arteradio.mobile.model.v2.DatabaseDownload
import fr.obbetro.arteradio.mobile.model.v2.DatabaseExplorerSeries
import fr.obbetro.arteradio.mobile.model.v2.DatabaseExplorerThemes
import fr.obbetro.arteradio.mobile.model.v2.DatabaseInProgress
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist
import fr.obbetro.arteradio.mobile.model.v2.DatabaseSearchHistory
import fr.obbetro.arteradio.mobile.model.v2.DatabaseSubs
import fr.obbetro.arteradio.mobile.model.v2.HomeBlock
import fr.obbetro.arteradio.mobile.model.v2.HomeBlockType
import fr.obbetro.arteradio.mobile.model.v2.HomePage
import fr.obbetro.arteradio.mobile.model.v2.ThesaurusEntry
import fr.obbetro.arteradio.mobile.repository.getAllBookmarks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs a DAO call off the main thread, as the app does (Room refuses main-thread queries). */
internal fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

/** Observes until Room has computed the value on its executor and posted it to the main looper. */
internal fun <T> LiveData<T>.await(): T? {
    // A separate flag is needed because null is a valid posted value: an emptied single-row cache
    // reads back as null (see the checks after deleteAll in
    // cachedPagesReadBackTheirRowReplacedById).
    var seen = false
    var value: T? = null
    val observer = Observer<T> { seen = true; value = it }
    observeForever(observer)
    try {
        // Allows at most 500 rounds. In each round, idling the looper delivers whatever Room has
        // posted, and the 10 ms sleep gives Room's background thread time to run, so the wait is
        // about five seconds of real time before it fails.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (seen) return value
            Thread.sleep(10)
        }
        throw AssertionError("no value posted")
    } finally {
        // Runs in finally so that the observer is removed after a timeout as well as after a
        // value.
        removeObserver(observer)
    }
}

/**
 * Builds a content with only a uuid and a title, so the tests can build an equal value again to
 * compare with what the database returns.
 */
internal fun sound(uuid: String, title: String) = ContentEntity().apply { this.uuid = uuid; this.title = title }

/** Each entity the app keeps goes in through its DAO and comes back out, as the app gets the database. */
@RunWith(RobolectricTestRunner::class)
class ArteRadioDatabaseTest {

    /**
     * Assigned in setUp before every test.
     */
    private lateinit var db: ArteRadioDatabase

    @Before
    fun setUp() {
        db = getDatabase(RuntimeEnvironment.getApplication())
        // getDatabase keeps one instance per process, and Robolectric keeps it (and its rows)
        // from one test to the next.
        io { db.clearAllTables() }
    }

    @Test
    fun userListsKeepOneRowPerIdAndDeleteById() {
        io {
            // Id "a" is inserted twice, the second time titled "A2". The expected maps below hold
            // only A2 for "a", so the later insert replaces the row. Progress is the title's
            // length times ten: "A2" gives 20 and "B" gives 10.
            for ((id, title) in listOf("a" to "A", "b" to "B", "a" to "A2")) {
                db.bookmarksDao.insert(DatabaseBookmarks(id, sound(id, title)))
                db.downloadsDao.insert(DatabaseDownload(id, sound(id, title)))
                db.inProgressDAO.insert(DatabaseInProgress(id, title.length * 10, sound(id, title)))
            }
            db.subsDao.insertAll(listOf(DatabaseSubs("a", 1, sound("a", "A")), DatabaseSubs("b", 2, sound("b", "B"))))
            // Replaces the subscription inserted under "a" with date 1, so the dates read back are
            // a=3 and b=2.
            db.subsDao.insert(DatabaseSubs("a", 3, sound("a", "A2")))
        }
        val titles = mapOf("a" to "A2", "b" to "B")
        assertEquals(titles, db.bookmarksDao.getAll().await()!!.associate { it.id to it.sound.title })
        var bookmarks: List<DatabaseBookmarks>? = null
        // getAllBookmarks is launched on the main dispatcher, so it only makes progress while the
        // main looper is idled.
        MainScope().launch { bookmarks = getAllBookmarks(RuntimeEnvironment.getApplication()) }
        // Idles the looper and sleeps until the result arrives, for at most 500 rounds. If the
        // result never arrives, bookmarks stays null and the !! on the next line fails the test.
        repeat(500) { if (bookmarks == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals(titles, bookmarks!!.associate { it.id to it.sound.title })
        assertEquals(titles, db.downloadsDao.getAll().await()!!.associate { it.id to it.sound.title })
        assertEquals(mapOf("a" to 20, "b" to 10), db.inProgressDAO.getAll().await()!!.associate { it.id to it.progress })
        assertEquals(mapOf("a" to 3L, "b" to 2L), db.subsDao.getAll().await()!!.associate { it.id to it.date })
        io {
            assertEquals(sound("a", "A2"), db.bookmarksDao.get("a")!!.sound)
            assertEquals("A2", db.downloadsDao.get("a")!!.sound.title)
            assertEquals(20, db.inProgressDAO.get("a")!!.progress)
            assertEquals("A2", db.subsDao.get("a")!!.serieDetails.title)
            // Deletes only "a". The check on "b" below shows that delete by id leaves the other
            // rows.
            db.bookmarksDao.delete("a")
            db.downloadsDao.delete("a")
            db.inProgressDAO.delete("a")
            db.subsDao.delete("a")
            assertNull(db.bookmarksDao.get("a"))
            assertNull(db.downloadsDao.get("a"))
            assertNull(db.inProgressDAO.get("a"))
            assertNull(db.subsDao.get("a"))
            assertEquals("B", db.bookmarksDao.get("b")!!.sound.title)
            db.bookmarksDao.deleteAll()
            db.downloadsDao.deleteAll()
            db.inProgressDAO.deleteAll()
            db.subsDao.deleteAll()
        }
        // After deleteAll, these list queries post an empty list rather than null.
        assertTrue(db.bookmarksDao.getAll().await()!!.isEmpty())
        assertTrue(db.downloadsDao.getAll().await()!!.isEmpty())
        assertTrue(db.inProgressDAO.getAll().await()!!.isEmpty())
        assertTrue(db.subsDao.getAll().await()!!.isEmpty())
    }

    @Test
    fun playlistIsReplacedUnderItsIdWithItsSoundsAndUuids() {
        // The returned id is passed to the second insert, so that insert replaces the first row
        // instead of adding one. single() then checks that only one row is left.
        val id = io { db.playerlistDao.insert(DatabasePlayerlist(0, arrayListOf(sound("a", "A")), mutableListOf("a", "b"))) }
        io { db.playerlistDao.insert(DatabasePlayerlist(id, arrayListOf(sound("a", "A"), sound("b", "B")), mutableListOf("a", "b", "c"))) }
        val stored = io { db.playerlistDao.getPlayerlist() }.single()
        assertEquals(id, stored.id)
        assertEquals(listOf(sound("a", "A"), sound("b", "B")), stored.sounds)
        assertEquals(listOf("a", "b", "c"), stored.alluuids)
        io { db.playerlistDao.deleteAll() }
        assertTrue(io { db.playerlistDao.getPlayerlist() }.isEmpty())
    }

    @Test
    fun searchHistoryShowsTheTenNewestFirst() {
        // Inserts s1 to s11 in that order. The query returns the ten newest first, s11 down to s2,
        // and leaves out s1.
        io { db.searchHistoryDAO.insertAll((1..11).map { DatabaseSearchHistory(search = "s$it") }) }
        val newest = db.searchHistoryDAO.getSearchHistory().await()!!
        assertEquals((11 downTo 2).map { "s$it" }, newest.map { it.search })
        // Re-inserts under s11's id with the text "again". That row replaces s11 and still comes
        // first, followed by s10.
        io { db.searchHistoryDAO.insert(DatabaseSearchHistory(newest[0].id, "again")) }
        assertEquals(listOf("again", "s10"), db.searchHistoryDAO.getSearchHistory().await()!!.take(2).map { it.search })
        io { db.searchHistoryDAO.deleteAll() }
        assertTrue(db.searchHistoryDAO.getSearchHistory().await()!!.isEmpty())
    }

    @Test
    fun cachedPagesReadBackTheirRowReplacedById() {
        val banner = HomeBlock("block", sound("s", "Une"), null, HomeBlockType.BANNER, "A la une")
        val theme = ThesaurusEntry("t", "Voyage", "voyage", null, 6)
        io {
            // For each cache table, the second insert under the same key ("home", 0, 5, 7)
            // replaces the first. Each getter then returns only the later row.
            db.homepageDao.insertAll(HomePage("home", "old", null, listOf()))
            db.homepageDao.insertAll(HomePage("home", "Accueil", null, listOf(banner)))
            db.classicsDao.insertAll(Classics(0, sound("c", "old")))
            db.classicsDao.insertAll(Classics(0, sound("c", "Nos incontournables")))
            db.getThemesExplorerDao().insertAll(DatabaseExplorerThemes(5, listOf()))
            db.getThemesExplorerDao().insertAll(DatabaseExplorerThemes(5, listOf(theme)))
            db.getSeriesExplorerDao().insertAll(DatabaseExplorerSeries(7, mutableListOf()))
            db.getSeriesExplorerDao().insertAll(DatabaseExplorerSeries(7, mutableListOf(sound("p", "Populaire"))))
        }
        assertEquals(HomePage("home", "Accueil", null, listOf(banner)), db.homepageDao.getHomepage().await())
        assertEquals(Classics(0, sound("c", "Nos incontournables")), db.classicsDao.getClassics().await())
        assertEquals(DatabaseExplorerThemes(5, listOf(theme)), db.getThemesExplorerDao().getThemes().await())
        assertEquals(DatabaseExplorerSeries(7, mutableListOf(sound("p", "Populaire"))), db.getSeriesExplorerDao().getSeriesExplorer().await())
        io {
            db.homepageDao.deleteAll()
            db.classicsDao.deleteAll()
            db.getThemesExplorerDao().deleteAll()
            db.getSeriesExplorerDao().deleteAll()
        }
        // Once a cache table is emptied, its getter posts null. await returns that null because it
        // tracks whether a value was seen, not whether the value is null.
        assertNull(db.homepageDao.getHomepage().await())
        assertNull(db.classicsDao.getClassics().await())
        assertNull(db.getThemesExplorerDao().getThemes().await())
        assertNull(db.getSeriesExplorerDao().getSeriesExplorer().await())
    }
}
