/*
 * Wraps the system DownloadManager to fetch a ContentEntity's media into the app's external
 * Downloads directory and to inspect downloads by id. init must run before startDownload,
 * hasDownload, getProgress or queryStatus, because each of these dereferences mgr with !! and
 * throws if it is still null. startDownload returns the id that the query methods take. The target
 * file path is built from the directory path followed by the entity's uuid, and deleteDownload
 * removes that same path directly on disk without going through DownloadManager.
 */
package fr.obbetro.arteradio.mobile.services

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import java.io.File
import java.util.logging.Logger

class MediaDownloaderHelper {
    var mgr: DownloadManager? = null
    private val logger = Logger.getLogger("MediaDownloaderHelper")
    private var lastDownload: Long = -1L



    fun init(context: Context) {
        mgr = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
    }

    fun deleteDownload(sound: ContentEntity, context: Context) {

        // This is built by the same concatenation as the destination in startDownload, so the two
        // must change together or deletes will miss the downloaded file.
        val targetFile = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath + sound.uuid)

        // A missing file is silently ignored; otherwise the result of the delete is printed.
        if (targetFile.exists()) {
            val deleted = targetFile.delete()
            if (deleted) {
                println("file Deleted :" + sound.title)
            } else {
                println("file not Deleted :" + sound.title)
            }
        }
    }



    /**
     * Returns the id from DownloadManager.enqueue, which is needed by hasDownload, getProgress and
     * queryStatus.
     */
    fun startDownload(sound: ContentEntity, context: Context): Long {

        FirebaseCrashlytics.getInstance().setCustomKey("lastaction", "startDownload ${sound.title}")

        val Download_Uri = Uri.parse(sound.mediaUrl)
        val destinationUri = "file://" + context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath + sound.uuid

        val request = DownloadManager.Request(Download_Uri).apply {
            // The download may use Wi-Fi or mobile data, but setAllowedOverRoaming(false) blocks
            // it while the device is roaming.
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            setAllowedOverRoaming(false)
            setTitle(sound.title)
            setDescription(sound.subtitle)
            setDestinationUri(Uri.parse(destinationUri))
        }


        // start download
        return mgr!!.enqueue(request)
    }

    /**
     * Returns true whenever DownloadManager still has a row for the id, whatever its status,
     * including failed; the cursor is closed on both branches.
     */
    fun hasDownload(downloadId: Long): Boolean {
        val mgr = this.mgr!!
        val c = mgr.query(DownloadManager.Query().setFilterById(downloadId))

        if(c != null && c.count > 0) {
            c.close()
            return true;
        } else {
            c?.close()
            return false;
        }
    }

    /**
     * Returns the percentage as whole numbers, or 0 when no row matches the id.
     */
    fun getProgress(downloadId: Long): Long {
        val mgr = this.mgr!!
        val c = mgr.query(DownloadManager.Query().setFilterById(downloadId))

        if(c != null && c.count != 0) {
            c.moveToFirst()

            var bytesSoFar = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            var total = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            c.close()

            logger.warning("SO FAR : $bytesSoFar")
            logger.warning("TOTAL : $total")
            // Float division keeps the fraction before truncating: 512 of 2048 bytes gives 0.25 ×
            // 100 = 25, and 1000 of 3000 gives 33.
            return (bytesSoFar.toFloat() / total * 100).toLong()
        }else{
            c?.close()
            return 0
        }
    }

    /**
     * Only logs the download's columns and a readable status; nothing is returned.
     */
    fun queryStatus(downloadId: Long) {
        val mgr = this.mgr!!
        val c = mgr.query(DownloadManager.Query().setFilterById(downloadId))
        if (c == null || c.count == 0) {
            c?.close()
            logger.warning("DOWNLOAD NOT FOUND : $downloadId")
        } else {
            c.moveToFirst()
            logger.warning("COLUMN_ID: " + c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID)))

            logger.warning(
                "COLUMN_BYTES_DOWNLOADED_SO_FAR: " +
                        c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            )

            logger.warning(
                "COLUMN_LAST_MODIFIED_TIMESTAMP: " +
                        c.getLong(c.getColumnIndex(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP))
            )

            logger.warning("COLUMN_LOCAL_URI: " + c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)))



            logger.warning("COLUMN_STATUS: " + c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)))

            logger.warning("COLUMN_REASON: " + c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON)))

            // statusMessage reads the status column from the same cursor row, so it must run
            // before close.
            logger.warning(statusMessage(c))
            c.close()

        }
    }

    /**
     * Opens the system's list of downloads.
     */
    fun viewLog(v: View?, context: Context) {


        context.startActivity(Intent(android.app.DownloadManager.ACTION_VIEW_DOWNLOADS))
    }

    /**
     * The cursor must already be positioned on a row; any status outside the five known ones falls
     * through to the last message.
     */
    private fun statusMessage(c: Cursor): String {

        return when (c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
            DownloadManager.STATUS_FAILED -> "Download failed!"
            DownloadManager.STATUS_PAUSED -> "Download paused!"
            DownloadManager.STATUS_PENDING -> "Download pending!"
            DownloadManager.STATUS_RUNNING -> "Download in progress!"
            DownloadManager.STATUS_SUCCESSFUL -> "Download complete!"
            else -> "Download is nowhere in sight"
        }
    }

    fun deinit(context: Context) {

    }

}
