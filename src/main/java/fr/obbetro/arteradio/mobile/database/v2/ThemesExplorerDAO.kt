/*
 * Keeps one ThemesExplorer row under the fixed id 'THEMES'. insertAll replaces that single row,
 * and getThemes observes it as LiveData, which emits again after each replace or deleteAll.
 */
package fr.obbetro.arteradio.mobile.database.v2

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.obbetro.arteradio.mobile.model.v2.DatabaseExplorerThemes

@Dao
interface ThemesExplorerDAO {

    @Query("Select * from ThemesExplorer where id = 'THEMES'")
    fun getThemes(): LiveData<DatabaseExplorerThemes>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(themes: DatabaseExplorerThemes)

    @Query("Delete from ThemesExplorer ")
    fun deleteAll()
}
