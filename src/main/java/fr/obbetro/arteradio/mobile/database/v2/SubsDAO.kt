/*
 * Room access to the subs table, keyed by a String id. Both inserts overwrite rows with matching
 * keys and return nothing. get returns null when no row matches, and getAll is LiveData that emits
 * again after each change.
 */
package fr.obbetro.arteradio.mobile.database.v2

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.obbetro.arteradio.mobile.model.v2.DatabaseSubs

@Dao
interface SubsDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data : DatabaseSubs)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data : List<DatabaseSubs>)
    @Query("SELECT * FROM subs")
    fun getAll(): LiveData<List<DatabaseSubs>>
    @Query("SELECT * FROM subs WHERE id LIKE :idToGet")
    fun get(idToGet: String): DatabaseSubs?
    @Query("DELETE FROM subs WHERE id = :idToDelete")
    fun delete(idToDelete: String)
    @Query("DELETE FROM subs")
    fun deleteAll()
}
