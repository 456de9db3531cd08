package fr.obbetro.arteradio.mobile.database

import android.database.sqlite.SQLiteDatabase
import fr.obbetro.arteradio.mobile.model.v1.DataConverter
import fr.obbetro.arteradio.mobile.model.v1.SerieDetails
import fr.obbetro.arteradio.mobile.model.v1.Sound
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An install still at version 28, holding v1 rows, opened by getDatabase at the current version. */
@RunWith(RobolectricTestRunner::class)
class ArteRadioDatabaseMigrationTest {

    @Before
    @After
    fun forgetSharedInstance() {
        // getDatabase keeps its instance in a static field, which Robolectric keeps across the
        // tests of one sandbox. Close and forget one an earlier test opened, so that this test
        // opens the prepared file as the app's first call after an update does, and leave none
        // holding the migrated rows to later tests.
        val field = Class.forName("fr.obbetro.arteradio.mobile.database.ArteRadioDatabaseKt")
            .getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as ArteRadioDatabase?)?.close()
        field.set(null, null)
    }

    @Test
    fun version28RowsMoveToTheV2Tables() {
        val app = RuntimeEnvironment.getApplication()
        val v1 = DataConverter()
        val phare = Sound().apply { id = 42; title = "Le phare"; href = "le-phare" }
        val serie = SerieDetails().apply { tid = 7; title = "Nuits blanches" }
        val file = app.getDatabasePath("arteradio").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            // The version 28 schema: the v1 tables, searchhistory, and the homepage that 27 -> 28 extended.
            old.execSQL("CREATE TABLE `subs` (`id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `serieDetails` TEXT NOT NULL, PRIMARY KEY(`id`))")
            old.execSQL("CREATE TABLE `playerlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sounds` TEXT NOT NULL)")
            old.execSQL("CREATE TABLE `downloads` (`id` INTEGER NOT NULL, `sound` TEXT NOT NULL, PRIMARY KEY(`id`))")
            old.execSQL("CREATE TABLE `inprogress` (`id` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `sound` TEXT NOT NULL, PRIMARY KEY(`id`))")
            old.execSQL("CREATE TABLE `bookmarks` (`id` INTEGER NOT NULL, `sound` TEXT NOT NULL, PRIMARY KEY(`id`))")
            old.execSQL("CREATE TABLE `searchhistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search` TEXT NOT NULL)")
            old.execSQL("CREATE TABLE `homepage` (`id` INTEGER NOT NULL, `list3` TEXT NOT NULL, `labelList3` TEXT NOT NULL, PRIMARY KEY(`id`))")
            old.execSQL("INSERT INTO subs VALUES (1, 1234, ?)", arrayOf(v1.fromSerieDetails(serie)))
            old.execSQL("INSERT INTO playerlist VALUES (1, ?)", arrayOf(v1.fromSoundArrayList(arrayListOf(phare))))
            old.execSQL("INSERT INTO downloads VALUES (2, ?)", arrayOf(v1.fromSound(phare)))
            old.execSQL("INSERT INTO inprogress VALUES (3, 95, ?)", arrayOf(v1.fromSound(phare)))
            old.execSQL("INSERT INTO bookmarks VALUES (4, ?)", arrayOf(v1.fromSound(phare)))
            old.execSQL("INSERT INTO searchhistory (search) VALUES ('phare')")
            old.version = 28
        }

        val db = getDatabase(app)
        io {
            assertEquals(29, db.openHelper.readableDatabase.version)
            // Each v1 row is keyed by its sound's (or series') old numeric id in the v2 table.
            db.bookmarksDao.get("42")!!.sound.let { assertEquals("Le phare" to "42", it.title to it.legacyId) }
            assertEquals("le-phare", db.downloadsDao.get("42")!!.sound.slug)
            assertEquals(95, db.inProgressDAO.get("42")!!.progress)
            db.subsDao.get("7")!!.let { assertEquals(1234L to "Nuits blanches", it.date to it.serieDetails.title) }
            // The v1 tables keep their rows, read through the v1 DAOs; the playlist is not copied.
            assertEquals(phare, db.getBookmarksDao_v1().get(4).sound)
            assertEquals(phare, db.getDownloadsDao_v1().get(2).sound)
            assertEquals(95, db.getInProgressDAO_v1().get(3).progress)
            assertEquals(serie, db.getSubsDao_v1().get(1).serieDetails)
            assertEquals(listOf(phare), db.getPlayerlistDao_v1().getPlayerlist().single().sounds)
            assertTrue(db.playerlistDao.getPlayerlist().isEmpty())
        }
        assertEquals(listOf("phare"), db.searchHistoryDAO.getSearchHistory().await()!!.map { it.search })
    }
}
