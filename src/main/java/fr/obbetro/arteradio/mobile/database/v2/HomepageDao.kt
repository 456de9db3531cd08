/*
 * Keeps one Homepage row under the fixed id 'HOMEPAGE'. insertAll takes a single object and
 * replaces that row, and getHomepage observes it as LiveData.
 */
package fr.obbetro.arteradio.mobile.database.v2

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.obbetro.arteradio.mobile.model.v2.HomePage

@Dao
interface HomepageDao {
    @Query("SELECT * FROM Homepage where id = 'HOMEPAGE'")
    fun getHomepage(): LiveData<HomePage>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(homepage: HomePage)

    @Query("DELETE FROM HOMEPAGE")
    fun deleteAll()
}
