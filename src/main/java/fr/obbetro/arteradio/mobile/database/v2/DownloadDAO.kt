/*
 * Room access to the DOWNLOAD table, keyed by a String id. get returns null when no row matches,
 * insert overwrites a row with the same key, and getAll is LiveData that emits again after each
 * change.
 */
package fr.obbetro.arteradio.mobile.database.v2

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.obbetro.arteradio.mobile.model.v2.DatabaseDownload

@Dao
interface DownloadDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data : DatabaseDownload)
    @Query("SELECT * FROM DOWNLOAD")
    fun getAll(): LiveData<List<DatabaseDownload>>
    @Query("SELECT * FROM DOWNLOAD WHERE id LIKE :idToGet")
    fun get(idToGet: String): DatabaseDownload?
    @Query("DELETE FROM DOWNLOAD WHERE id = :idToDelete")
    fun delete(idToDelete: String)
    @Query("DELETE FROM DOWNLOAD")
    fun deleteAll()
}
