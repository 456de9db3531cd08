/*
 * Room entity holding a whole list of ContentEntity series under one caller-chosen Long id;
 * asDomainModel hands that id and the same list object to ArteRadioSeriesExplorer.
 */
package fr.obbetro.arteradio.mobile.model.v2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "explorerSeriesTable")
data class DatabaseExplorerSeries (
    @PrimaryKey(autoGenerate = false)
    var id: Long,
    @ColumnInfo(name = "explorer_series")
    var series: MutableList<ContentEntity>
) {
    constructor(): this(0L, mutableListOf())
    fun asDomainModel(): ArteRadioSeriesExplorer {
        return ArteRadioSeriesExplorer(
            id,
            series
        )
    }
}
