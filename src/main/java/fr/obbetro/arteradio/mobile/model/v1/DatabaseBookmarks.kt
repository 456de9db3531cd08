/*
 * Room entity for v1 Bookmarks rows, keyed by a numeric id, with the Sound kept in the Sound
 * column through the Sound converters.
 */
package fr.obbetro.arteradio.mobile.model.v1

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Bookmarks")
data class DatabaseBookmarks(
    @PrimaryKey
    var id: Long = 0,
    @ColumnInfo(name="Sound")
    var sound: Sound = Sound()
) {
    /**
     * Converts the Sound first, then reuses its uuid as the v2 key. The old numeric id is not
     * carried over.
     */
    fun migrateToV2(): fr.obbetro.arteradio.mobile.model.v2.DatabaseBookmarks{
        val content = sound.migrateToV2()
        val v2Bookmark = fr.obbetro.arteradio.mobile.model.v2.DatabaseBookmarks()
        v2Bookmark.sound = content
        v2Bookmark.id = content.uuid
        return v2Bookmark
    }
}
