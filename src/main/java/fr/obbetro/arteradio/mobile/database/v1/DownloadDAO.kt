/*
 * Room access to the Download table, keyed by a numeric id. insert overwrites a row with the same
 * key and returns its row id, and getAll is LiveData that emits again after each change to the
 * table.
 */
package fr.obbetro.arteradio.mobile.database.v1

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.obbetro.arteradio.mobile.model.v1.DatabaseDownload

@Dao
interface DownloadDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data : DatabaseDownload): Long
    @Query("SELECT * FROM DOWNLOAD")
    fun getAll(): LiveData<List<DatabaseDownload>>
    @Query("SELECT * FROM DOWNLOAD WHERE id LIKE :idToGet")
    fun get(idToGet: Long): DatabaseDownload
    @Query("DELETE FROM DOWNLOAD WHERE id = :idToDelete")
    fun delete(idToDelete: Long)
    @Query("DELETE FROM DOWNLOAD")
    fun deleteAll()
}
