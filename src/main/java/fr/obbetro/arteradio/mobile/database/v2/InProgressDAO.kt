/*
 * Room access to the INPROGRESS table, keyed by a String id. get returns null when no row matches,
 * insert overwrites a row with the same key, and getAll gives LiveData that emits again after each
 * change.
 */
package fr.obbetro.arteradio.mobile.database.v2

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.obbetro.arteradio.mobile.model.v2.DatabaseInProgress

@Dao
interface InProgressDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data : DatabaseInProgress)
    @Query("SELECT * FROM INPROGRESS")
    fun getAll(): LiveData<List<DatabaseInProgress>>
    @Query("SELECT * FROM INPROGRESS WHERE id LIKE :idToGet")
    fun get(idToGet: String): DatabaseInProgress?
    @Query("DELETE FROM INPROGRESS WHERE id = :idToDelete")
    fun delete(idToDelete: String)
    @Query("DELETE FROM INPROGRESS")
    fun deleteAll()
}
