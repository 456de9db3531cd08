/*
 * Room access to the subs table, keyed by a numeric id. Both inserts overwrite rows with matching
 * keys, and insertAll returns the row ids in the order of the input list. getAll emits again after
 * each change.
 */
package fr.obbetro.arteradio.mobile.database.v1

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.obbetro.arteradio.mobile.model.v1.DatabaseSubs

@Dao
interface SubsDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data : DatabaseSubs): Long
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data : List<DatabaseSubs>): List<Long>
    @Query("SELECT * FROM subs")
    fun getAll(): LiveData<List<DatabaseSubs>>
    @Query("SELECT * FROM subs WHERE id LIKE :idToGet")
    fun get(idToGet: Long): DatabaseSubs
    @Query("DELETE FROM subs WHERE id = :idToDelete")
    fun delete(idToDelete: Long)
    @Query("DELETE FROM subs")
    fun deleteAll()
}
