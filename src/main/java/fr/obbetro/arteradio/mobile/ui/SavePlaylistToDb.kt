/*
 * Stores the playlist only when it differs from the saved one and reports the outcome through
 * isSamePlaylist. When no playlist is saved, the flag becomes false and the playlist is written.
 */
package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist
import fr.obbetro.arteradio.mobile.repository.getCurrentPlaylist
import fr.obbetro.arteradio.mobile.repository.updatePlaylistInDb

import kotlin.jvm.internal.Ref

internal fun savePlaylistToDb(
    activity: MainActivity,
    isSamePlaylist: Ref.BooleanRef,
    databasePlayerlist: DatabasePlayerlist
) {
    val savedPlaylist = getCurrentPlaylist(activity)
    isSamePlaylist.element = savedPlaylist?.compare(databasePlayerlist) ?: false
    if (!isSamePlaylist.element) {
        updatePlaylistInDb(databasePlayerlist, activity)
    }
}
