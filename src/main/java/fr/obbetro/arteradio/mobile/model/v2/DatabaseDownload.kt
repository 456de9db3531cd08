/*
 * Room table downloadsTable keeps one ContentEntity per caller-chosen string id, in the
 * downloads_sound column.
 */
package fr.obbetro.arteradio.mobile.model.v2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "downloadsTable")
data class DatabaseDownload(
    @PrimaryKey(autoGenerate = false)
    var id: String,
    @ColumnInfo(name = "downloads_sound")
    var sound: ContentEntity
) {
    constructor(): this("", ContentEntity())
}
