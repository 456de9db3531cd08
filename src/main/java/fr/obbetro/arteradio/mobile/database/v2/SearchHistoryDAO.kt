/*
 * Stores search terms and clears them all with deleteAll. Both inserts replace a row whose key
 * already exists.
 */
package fr.obbetro.arteradio.mobile.database.v2

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.obbetro.arteradio.mobile.model.v2.DatabaseSearchHistory

@Dao
interface SearchHistoryDAO {

    /**
     * Only the 10 highest ids are returned, highest first. With ids 1 to 15 stored, the list runs
     * from 15 down to 6.
     */
    @Query("Select * from SearchHistory order by id DESC LIMIT 10")
    fun getSearchHistory(): LiveData<List<DatabaseSearchHistory>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(searchTerms: List<DatabaseSearchHistory>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(searchTerm: DatabaseSearchHistory)

    @Query("Delete from SearchHistory ")
    fun deleteAll()
}
