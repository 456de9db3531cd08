/*
 * Room access to the INPROGRESS table, keyed by a numeric id. insert overwrites any row with the
 * same key and returns its row id, and getAll gives LiveData that emits again whenever the table
 * changes.
 */
package fr.obbetro.arteradio.mobile.database.v1

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.obbetro.arteradio.mobile.model.v1.DatabaseInProgress

@Dao
interface InProgressDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data : DatabaseInProgress): Long
    @Query("SELECT * FROM INPROGRESS")
    fun getAll(): LiveData<List<DatabaseInProgress>>
    @Query("SELECT * FROM INPROGRESS WHERE id LIKE :idToGet")
    fun get(idToGet: Long): DatabaseInProgress
    @Query("DELETE FROM INPROGRESS WHERE id = :idToDelete")
    fun delete(idToDelete: Long)
    @Query("DELETE FROM INPROGRESS")
    fun deleteAll()
}
