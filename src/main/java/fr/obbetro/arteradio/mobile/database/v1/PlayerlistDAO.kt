/*
 * Reads, replaces or clears PLAYERLIST rows. getPlayerlist returns a plain List rather than
 * LiveData, so the query runs on the calling thread.
 */
package fr.obbetro.arteradio.mobile.database.v1

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.obbetro.arteradio.mobile.model.v1.DatabasePlayerlist

@Dao
interface PlayerlistDAO {
    @Query("SELECT * FROM PLAYERLIST")
    fun getPlayerlist(): List<DatabasePlayerlist>
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(playerlist: DatabasePlayerlist): Long
    @Query("DELETE FROM PLAYERLIST")
    fun deleteAll()
}
