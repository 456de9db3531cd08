/*
 * Room access to the Bookmarks table, keyed by a numeric id. insert overwrites any row with the
 * same key and returns its row id, and getAll gives LiveData that emits again whenever the table
 * changes.
 */
package fr.obbetro.arteradio.mobile.database.v1

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.obbetro.arteradio.mobile.model.v1.DatabaseBookmarks

@Dao
interface BookmarksDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data : DatabaseBookmarks): Long
    @Query("SELECT * FROM BOOKMARKS")
    fun getAll(): LiveData<List<DatabaseBookmarks>>
    @Query("SELECT * FROM BOOKMARKS WHERE id LIKE :idToGet")
    fun get(idToGet: Long): DatabaseBookmarks
    @Query("DELETE FROM BOOKMARKS WHERE id = :idToDelete")
    fun delete(idToDelete: Long)
    @Query("DELETE FROM BOOKMARKS")
    fun deleteAll()
}
