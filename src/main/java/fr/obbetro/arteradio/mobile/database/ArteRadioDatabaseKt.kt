/*
 * Builds and holds the single Room database and migrates older schemas to the current one.
 * getDatabase creates the instance lazily under a lock. It gives Room a cached thread pool whose
 * threads carry an uncaught-exception handler and are tagged with a random id, and it records the
 * same id against the instance's hashCode. When a tagged query thread dies, the handler checks
 * that both ids match the current instance. It then clears bookmarks or subscriptions if their DAO
 * shows up in the failure's cause, and reports the failure to Crashlytics. Migration 27→28 adds
 * homepage columns, and 28→29 creates the v2 tables and copies old rows into them through the v1
 * and v2 converters.
 */
@file:JvmName("ArteRadioDatabaseKt")

package fr.obbetro.arteradio.mobile.database

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.firebase.crashlytics.FirebaseCrashlytics

import fr.obbetro.arteradio.mobile.model.v2.DatabaseBookmarks
import fr.obbetro.arteradio.mobile.model.v2.DatabaseDownload
import fr.obbetro.arteradio.mobile.model.v2.DatabaseInProgress
import fr.obbetro.arteradio.mobile.model.v2.DatabaseSubs

import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.logging.Logger

/**
 * The builder is given context.applicationContext, so this static field holds the application
 * context rather than a caller's Activity.
 */
@SuppressLint("StaticFieldLeak")
private lateinit var INSTANCE: ArteRadioDatabase

/**
 * Monitor used only by the exception handler; getDatabase synchronizes on
 * ArteRadioDatabase::class.java instead.
 */
private object syncObj{}
/**
 * Maps a database object's hashCode to the random id generated when that object was built.
 */
private val dbToInstanceId = ConcurrentHashMap<Int,String>()
/**
 * Maps each query thread's id to the instance id of the database whose executor created that
 * thread.
 */
private val threadToInstanceId = ConcurrentHashMap<Long,String>()

// When a query thread of the current database instance dies, clears the table whose DAO failed
var resetDatabaseOnUnhandledException: Thread.UncaughtExceptionHandler = Thread.UncaughtExceptionHandler { t, e ->
    synchronized(syncObj) {
        if (INSTANCE != null) {
            val threadInstanceId = threadToInstanceId[t.id]
            val instanceId = dbToInstanceId[INSTANCE.hashCode()]
            // The handler acts only when the dying thread belongs to the current instance: a
            // thread tagged "x" counts only if INSTANCE's hash also maps to "x". Untagged threads
            // and threads from another executor are ignored.
            if (threadInstanceId != null && instanceId != null && threadInstanceId == instanceId) {
                Log.e("", "uncaught exception in a LocalDatabase thread", e)
                // Searches the stack frames of the exception's cause, not of the exception itself.
                // Bookmarks are checked first, and a null cause or a cause naming neither DAO
                // clears nothing.
                if (e.cause?.stackTrace?.any { it.className.contains("BookmarksDAO") } == true) {
                    Log.e("", "error on bookmarks ! Clearing'em")
                    INSTANCE.bookmarksDao.deleteAll()
                } else if (e.cause?.stackTrace?.any { it.className.contains("SubsDAO") } == true) {
                    Log.e("", "error on subs ! Clearing'em")
                    INSTANCE.subsDao.deleteAll()
                }
                // Reporting is wrapped so that a failure inside Crashlytics is only logged and is
                // not thrown again from the handler.
                try {
                    FirebaseCrashlytics.getInstance().recordException(e)
                } catch (e2: Exception) {
                    Log.e("", "error logging db error to firebase ", e2)
                }
            }
        }
    }
}

/**
 * Returns the process-wide database and builds it on the first call; later calls return the same
 * object whatever Context they pass.
 */
fun getDatabase(context: Context): ArteRadioDatabase {
    // Holding the class-object lock makes the initialized check and the construction one step, so
    // concurrent first calls still build a single database.
    synchronized(ArteRadioDatabase::class.java) {
        if (!::INSTANCE.isInitialized) {
            // Random id shared by this instance and every thread its executor creates, so the
            // handler can tell this instance's threads from any others.
            val instanceId = UUID.randomUUID().toString()
            // If no migration path leads from the stored version, the destructive fallback
            // recreates the tables and their data is lost; only the 27→28 and 28→29 steps are
            // supplied.
            INSTANCE = Room.databaseBuilder(
                context.applicationContext,
                ArteRadioDatabase::class.java,
                "arteradio"
            )
                .fallbackToDestructiveMigration()
                .setQueryExecutor(
                    Executors.newCachedThreadPool { r ->
                        Executors.defaultThreadFactory().newThread(r).also {
                            // Each new pool thread gets the handler and its tag in the factory,
                            // before the pool hands it any query.
                            it.uncaughtExceptionHandler = resetDatabaseOnUnhandledException
                            threadToInstanceId[it.id] = instanceId
                        }
                    }
                )
                .addMigrations(MIGRATION_27_28)
                .addMigrations(MIGRATION_28_29)
                .build()
            // Recorded after build, keyed by the built object's hashCode, which is the key the
            // handler looks up for INSTANCE.
            dbToInstanceId[INSTANCE.hashCode()] = instanceId
        }
        return INSTANCE
    }
}

/** The same shared instance, for callers that hold a Context. */
@JvmName("getDatabaseOfContext")
fun Context.getDatabase(): ArteRadioDatabase = getDatabase(this)

/**
 * Both new columns default to an empty string, so existing homepage rows satisfy NOT NULL without
 * a rewrite.
 */
val MIGRATION_27_28 = object : Migration(27, 28) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE 'homepage' ADD COLUMN 'list3' TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE 'homepage' ADD COLUMN 'labelList3' TEXT NOT NULL DEFAULT ''")
    }
}

val MIGRATION_28_29 = object : Migration(28, 29) {
    private val logger = Logger.getLogger("MIGRATION_28_29")

    // Reads all subs rows into memory before writing any. Columns are taken by position, so this
    // relies on the old table's order: column 1 is the date and column 2 the serialized series
    // details. The new key is the migrated series' uuid.
    private fun migrateSubs(
        database: SupportSQLiteDatabase,
        v1: fr.obbetro.arteradio.mobile.model.v1.DataConverter,
        v2: fr.obbetro.arteradio.mobile.model.v2.DataConverter
    ) {
        val cursor = database.query("SELECT * FROM subs")
        val subs = ArrayList<DatabaseSubs>()
        cursor.use {
            if (cursor.moveToFirst()) {
                // The do/while runs only after moveToFirst succeeds, so an empty table yields an
                // empty list and no inserts.
                do {
                    subs.add(DatabaseSubs().also { dbSub ->
                        dbSub.serieDetails =
                            v1.toSerieDetails(cursor.getString(2)).migrateToV2()
                        dbSub.date = cursor.getLong(1)
                        dbSub.id = dbSub.serieDetails.uuid
                    })
                } while (cursor.moveToNext())
            }
        }
        subs.forEach {
            logger.warning("Migrating subscription : ${it.serieDetails.title}")
            val values = ContentValues(2)
            values.put("id", it.id)
            values.put("date", it.date)
            values.put("serieDetails", v2.fromContentEntity(it.serieDetails))
            // With CONFLICT_REPLACE, two old rows whose series share a uuid leave one row, the one
            // inserted last.
            database.insert("subs_v2", SQLiteDatabase.CONFLICT_REPLACE, values)
        }
    }

    // Follows the pattern of migrateSubs: column 1 holds the serialized sound, which is converted
    // to v2 and keyed by the sound's uuid.
    private fun migrateBookmarks(
        database: SupportSQLiteDatabase,
        v1: fr.obbetro.arteradio.mobile.model.v1.DataConverter,
        v2: fr.obbetro.arteradio.mobile.model.v2.DataConverter
    ) {
        val cursor = database.query("SELECT * FROM bookmarks")
        val bookmarks = ArrayList<DatabaseBookmarks>()
        cursor.use {
            if (cursor.moveToFirst()) {
                do {
                    bookmarks.add(DatabaseBookmarks().also { bookmark ->
                        bookmark.sound = v1.toSound(cursor.getString(1)).migrateToV2()
                        bookmark.id = bookmark.sound.uuid
                    })
                } while (cursor.moveToNext())
            }
        }
        bookmarks.forEach {
            logger.warning("Migrating bookmark : ${it.sound.title}")
            val values = ContentValues(2)
            values.put("id", it.id)
            values.put("sound", v2.fromContentEntity(it.sound))
            database.insert("bookmarks_v2", SQLiteDatabase.CONFLICT_REPLACE, values)
        }
    }

    // Copies downloads the way migrateBookmarks copies bookmarks, reading the sound from column 1
    // and keying by its uuid.
    private fun migrateDownloads(
        database: SupportSQLiteDatabase,
        v1: fr.obbetro.arteradio.mobile.model.v1.DataConverter,
        v2: fr.obbetro.arteradio.mobile.model.v2.DataConverter
    ) {
        val cursor = database.query("SELECT * FROM downloads")
        val downloads = ArrayList<DatabaseDownload>()
        cursor.use {
            if (cursor.moveToFirst()) {
                do {
                    downloads.add(DatabaseDownload().also { download ->
                        download.sound = v1.toSound(cursor.getString(1)).migrateToV2()
                        download.id = download.sound.uuid
                    })
                } while (cursor.moveToNext())
            }
        }
        downloads.forEach {
            logger.warning("Migrating download : ${it.sound.title}")
            val values = ContentValues(2)
            values.put("id", it.id)
            values.put("sound", v2.fromContentEntity(it.sound))
            // Duplicate sound uuids among old downloads collapse to one row because of
            // CONFLICT_REPLACE.
            database.insert("downloads_v2", SQLiteDatabase.CONFLICT_REPLACE, values)
        }

    }

    // Column 1 holds the progress integer and column 2 the serialized sound. Each copied row keeps
    // its progress and is keyed by the sound's uuid.
    private fun migrateInProgress(
        database: SupportSQLiteDatabase,
        v1: fr.obbetro.arteradio.mobile.model.v1.DataConverter,
        v2: fr.obbetro.arteradio.mobile.model.v2.DataConverter
    ) {
        val cursor = database.query("SELECT * FROM inprogress")
        val progresses = ArrayList<DatabaseInProgress>()
        cursor.use {
            if (cursor.moveToFirst()) {
                do {
                    progresses.add(DatabaseInProgress().also { inProgress ->
                        inProgress.sound = v1.toSound(cursor.getString(2)).migrateToV2()
                        inProgress.id = inProgress.sound.uuid
                        inProgress.progress = cursor.getInt(1)
                    })
                } while (cursor.moveToNext())
            }
        }
        progresses.forEach {
            logger.warning("Migrating progress : ${it.sound.title}")
            val values = ContentValues(2)
            values.put("id", it.id)
            values.put("progress", it.progress)
            values.put("sound", v2.fromContentEntity(it.sound))
            database.insert("inprogress_v2", SQLiteDatabase.CONFLICT_REPLACE, values)
        }

    }

    // The CREATE TABLE statements must run before the helpers, since the helpers insert into the
    // new *_v2 tables.
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE 'playerlist_v2' (id Integer PRIMARY KEY NOT NULL, sounds Text NOT NULL, alluuids Text NOT NULL)")
        database.execSQL("CREATE TABLE 'bookmarks_v2' (id Text PRIMARY KEY NOT NULL, sound Text NOT NULL)")
        database.execSQL("CREATE TABLE 'downloads_v2' (id Text PRIMARY KEY NOT NULL, sound Text NOT NULL)")
        database.execSQL("CREATE TABLE 'inprogress_v2' (id Text PRIMARY KEY NOT NULL, progress Integer NOT NULL, sound Text NOT NULL)")
        database.execSQL("CREATE TABLE 'subs_v2' (id Text PRIMARY KEY NOT NULL, date Integer NOT NULL, serieDetails Text NOT NULL)")
        // Dropping and recreating homepage discards any cached homepage rows together with the two
        // columns added by 27→28.
        database.execSQL("DROP TABLE 'homepage'")
        database.execSQL("CREATE TABLE 'homepage' (uuid Text PRIMARY KEY NOT NULL,title Text,description Text,homeBlocks Text NOT NULL)")
        database.execSQL("CREATE TABLE 'explorer_themes' (id INTEGER PRIMARY KEY NOT NULL,themes Text NOT NULL)")
        database.execSQL("CREATE TABLE 'explorer_series' (id INTEGER PRIMARY KEY NOT NULL,series Text NOT NULL)")
        database.execSQL("CREATE TABLE 'classics' (id Integer PRIMARY KEY NOT NULL, classics Text NOT NULL)")
        // The converters are created once and shared by the four copy steps, which run in the
        // order bookmarks, downloads, subs, in-progress.
        val v1 = fr.obbetro.arteradio.mobile.model.v1.DataConverter()
        val v2 = fr.obbetro.arteradio.mobile.model.v2.DataConverter()
        migrateBookmarks(database, v1, v2)
        migrateDownloads(database, v1, v2)
        migrateSubs(database, v1, v2)
        migrateInProgress(database, v1, v2)
    }
}
