/*
 * Room entity storing a list of ThesaurusEntry under one caller-chosen Long id; asDomainModel
 * returns a new instance of this same class sharing that list.
 */
package fr.obbetro.arteradio.mobile.model.v2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "explorerThemesTable")
data class DatabaseExplorerThemes(
    @PrimaryKey(autoGenerate = false)
    var id: Long,
    @ColumnInfo(name = "explorer_themes")
    var themes: List<ThesaurusEntry>
) {
    constructor(): this(0L, listOf())
    fun asDomainModel(): DatabaseExplorerThemes {
        return DatabaseExplorerThemes(id, themes)
    }
}
