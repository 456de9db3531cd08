/*
 * Room entity for v1 Download rows: a numeric key plus a Sound in the Sound column.
 */
package fr.obbetro.arteradio.mobile.model.v1

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Download")
data class DatabaseDownload(
    @PrimaryKey
    var id: Long = 0,

    @ColumnInfo(name="Sound")
    var sound: Sound = Sound()
)
