/*
 * Keeps one SeriesExplorer row under the fixed id 'SERIES'. insertAll replaces that single row,
 * and getSeriesExplorer observes it as LiveData, which emits again after each replace or
 * deleteAll.
 */
package fr.obbetro.arteradio.mobile.database.v2

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.obbetro.arteradio.mobile.model.v2.DatabaseExplorerSeries

@Dao
interface SeriesExplorerDAO {

    @Query("Select * from SeriesExplorer where id = 'SERIES'")
    fun getSeriesExplorer(): LiveData<DatabaseExplorerSeries>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(series: DatabaseExplorerSeries)

    @Query("Delete from SeriesExplorer ")
    fun deleteAll()
}
