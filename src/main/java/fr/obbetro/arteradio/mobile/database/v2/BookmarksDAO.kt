/*
 * Room access to the Bookmarks table, keyed by a String id. get returns null when no row matches,
 * insert overwrites a row with the same key and returns nothing, and getAll emits again on each
 * change.
 */
package fr.obbetro.arteradio.mobile.database.v2

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.obbetro.arteradio.mobile.model.v2.DatabaseBookmarks

@Dao
interface BookmarksDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data : DatabaseBookmarks)
    @Query("SELECT * FROM Bookmarks")
    fun getAll(): LiveData<List<DatabaseBookmarks>>
    @Query("SELECT * FROM Bookmarks WHERE id LIKE :idToGet")
    fun get(idToGet: String): DatabaseBookmarks?
    @Query("DELETE FROM bookmarks WHERE id = :idToDelete")
    fun delete(idToDelete: String)
    @Query("DELETE FROM Bookmarks")
    fun deleteAll()
}
