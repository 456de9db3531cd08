/*
 * Keeps one Classics row under the fixed id 'CLASSICS'. insertAll takes a single object and
 * replaces that row, and getClassics observes it as LiveData.
 */
package fr.obbetro.arteradio.mobile.database.v2

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.obbetro.arteradio.mobile.model.v2.Classics

@Dao
interface ClassicsDao {

    @Query("Select * from Classics where id = 'CLASSICS'")
    fun getClassics(): LiveData<Classics>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(classics: Classics)

    @Query("Delete from Classics ")
    fun deleteAll()
}
