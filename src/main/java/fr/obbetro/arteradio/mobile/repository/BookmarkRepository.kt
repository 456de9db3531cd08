/*
 * Reads and writes the app's local records of bookmarks, subscriptions, playback progress and
 * downloads for a ContentEntity, each keyed by the entity's uuid. Every function gets the database
 * from the given context through getDatabase and works with one DAO. The readers are suspend
 * functions that return a row or null, and they run on whatever dispatcher the caller uses. The
 * exception is getAllBookmarks, which waits on the main thread for the first LiveData value. The
 * writers accept a nullable entity and do nothing on null; otherwise they launch their work on
 * Dispatchers.IO inside the activity's lifecycleScope, so they return before the write is done and
 * a read made right after may not see it.
 */
package fr.obbetro.arteradio.mobile.repository

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import fr.obbetro.arteradio.mobile.database.getDatabase
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.DatabaseBookmarks
import fr.obbetro.arteradio.mobile.model.v2.DatabaseDownload
import fr.obbetro.arteradio.mobile.model.v2.DatabaseInProgress
import fr.obbetro.arteradio.mobile.model.v2.DatabaseSubs
import java.util.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext

/**
 * Returns null both for a null sound and when no bookmark row exists for its uuid, so a caller
 * cannot tell these two cases apart.
 */
suspend fun getBookmark(sound: ContentEntity?, context: AppCompatActivity): DatabaseBookmarks? {
    val logger = Logger.getLogger("getBookmark")
    logger.warning("getting bookmark")
    val db = context.getDatabase()
    return if (sound != null) {
        db.bookmarksDao.get(sound.uuid)
    } else {
        null
    }
}

suspend fun addBookmark(sound: ContentEntity?, context: AppCompatActivity) {
    val logger = Logger.getLogger("addBookmark")
    if (sound != null) {
        // The insert is launched, not awaited, so the function returns at once; the job belongs to
        // the activity's lifecycleScope and is cancelled if the activity is destroyed before it
        // runs. The row stores the uuid as its key together with the whole entity.
        context.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val db = context.getDatabase()
                val newBm = DatabaseBookmarks(sound.uuid, sound)
                db.bookmarksDao.insert(newBm)
                logger.warning("inserting bookmark")
            }
        }
    }
}

suspend fun deleteBookmark(sound: ContentEntity?, context: AppCompatActivity) {
    val logger = Logger.getLogger("deleteBookmark")
    if (sound != null) {
        context.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val db = context.getDatabase()
                db.bookmarksDao.delete(sound.uuid)
                logger.warning("deleting bookmark")
            }
        }
    }
}

/**
 * Takes a plain Context, unlike the other functions, and returns a single snapshot of the list
 * rather than a stream of updates.
 */
suspend fun getAllBookmarks(context: Context): List<DatabaseBookmarks>? {
    val logger = Logger.getLogger("getBookmarks")
    logger.warning("getting bookmarks")
    val db = context.getDatabase()
    // getAll() is computed once it is observed, so its first value is awaited on the main thread.
    val all = db.bookmarksDao.getAll()
    // LiveData observers must be registered on the main thread, hence the switch to
    // Dispatchers.Main before observeForever.
    return withContext(Dispatchers.Main) {
        suspendCoroutine { result ->
            all.observeForever(object : Observer<List<DatabaseBookmarks>> {
                override fun onChanged(bookmarks: List<DatabaseBookmarks>?) {
                    // The observer removes itself before resuming, so the continuation is resumed
                    // only once; a later onChanged would otherwise resume it again and throw, and
                    // the observer would stay attached.
                    all.removeObserver(this)
                    result.resume(bookmarks)
                }
            })
        }
    }
}

suspend fun getSub(uuid: String, context: AppCompatActivity): DatabaseSubs? {
    val logger = Logger.getLogger("getSub")
    logger.warning("getting subs")
    val db = context.getDatabase()
    return db.subsDao.get(uuid)
}

suspend fun addSub(serieDetails: ContentEntity?, context: AppCompatActivity) {
    val logger = Logger.getLogger("addSub")
    if (serieDetails != null) {
        context.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val db = context.getDatabase()

                // Wall-clock milliseconds at the moment of insertion, stored in the subscription
                // row.
                val timestamp = System.currentTimeMillis()

                val subDbItem = DatabaseSubs(
                    serieDetails.uuid,
                    timestamp,
                    serieDetails
                )

                db.subsDao.insert(subDbItem)
                logger.warning("inserting subscription")
            }
        }
    }
}

suspend fun deleteSub(serieDetails: ContentEntity?, context: AppCompatActivity) {
    val logger = Logger.getLogger("deleteSub")
    if (serieDetails != null) {
        context.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val db = context.getDatabase()
                db.subsDao.delete(serieDetails.uuid)
                // A subscription may also exist under the series' legacyId, so both keys are
                // deleted; a null legacyId skips the second delete.
                serieDetails.legacyId?.let { db.subsDao.delete(it) }
                logger.warning("deleting subscription")
            }
        }
    }
}

/**
 * Returns the stored row, or null for a null sound or a missing row; the logging only tells the
 * found case apart from the missing one.
 */
suspend fun getProgress(sound: ContentEntity?, context: AppCompatActivity): DatabaseInProgress? {
    val logger = Logger.getLogger("getProgress")
    val db = context.getDatabase()
    return if (sound != null) {
        val result = db.inProgressDAO.get(sound.uuid)
        if (result != null) {
            logger.warning("getting progress for sound ${sound.title} (${sound.uuid}) : ${result.progress}")
        } else {
            logger.warning("getting NO progress for sound ${sound.title} (${sound.uuid})")
        }
        result
    } else {
        null
    }
}

/**
 * This is not a suspend function, so it can be called from plain callbacks, but the insert still
 * runs later on Dispatchers.IO.
 */
fun addProgress(sound: ContentEntity?, progress: Int, context: AppCompatActivity) {
    val logger = Logger.getLogger("addProgress")
    if (sound != null) {
        context.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val db = context.getDatabase()

                // strip() runs on sound before sound is embedded in the progress row, so the row
                // holds the entity as it is after that call.
                sound.strip()

                logger.warning("inserting progress for ${sound.title} (${sound.uuid}) : ${progress}")
                db.inProgressDAO.insert(DatabaseInProgress(sound.uuid, progress, sound))
            }
        }
    }
}

fun deleteProgress(sound: ContentEntity?, context: AppCompatActivity) {
    val logger = Logger.getLogger("deleteProgress")
    if (sound != null) {
        context.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val db = context.getDatabase()
                db.inProgressDAO.delete(sound.uuid)
                logger.warning("deleting progress for sound ${sound.title}")
            }
        }
    }
}

/**
 * Checks the uuid first and falls back to the legacy id; the result is true if either lookup finds
 * a row.
 */
suspend fun isDownloaded(sound: ContentEntity, context: AppCompatActivity): Boolean {
    val db = context.getDatabase()

    var isDownloaded = false
    val dbSoundDownload = db.downloadsDao.get(sound.uuid)
    if (dbSoundDownload != null) {
        isDownloaded = true
    } else {
        // older downloads may be stored under the legacy id
        if (db.downloadsDao.get(sound.legacyId.toString()) != null) isDownloaded = true
    }
    return isDownloaded
}

/**
 * Unlike isDownloaded, this looks up only the uuid, so a download stored under the legacy id is
 * not returned here.
 */
suspend fun getDownload(sound: ContentEntity?, context: AppCompatActivity): DatabaseDownload? {
    val db = context.getDatabase()
    return if (sound != null) {
        db.downloadsDao.get(sound.uuid)
    } else {
        null
    }
}

suspend fun addDownload(sound: ContentEntity?, context: AppCompatActivity) {
    val logger = Logger.getLogger("downloads")
    if (sound != null) {
        context.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val db = context.getDatabase()
                val newDownload = DatabaseDownload(sound.uuid, sound)
                db.downloadsDao.insert(newDownload)
                logger.warning("inserting downloads")
            }
        }
    }
}

suspend fun deleteDownload(sound: ContentEntity?, context: AppCompatActivity) {
    val logger = Logger.getLogger("downloads")
    if (sound != null) {
        context.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val db = context.getDatabase()
                // Both keys are deleted, which matches the two lookups that isDownloaded makes.
                db.downloadsDao.delete(sound.uuid)
                // older downloads may be stored under the legacy id
                sound.legacyId?.let { db.downloadsDao.delete(it) }
                logger.warning("deleting downloads")
            }
        }
    }
}
