/*
 * Thin wrapper that returns the Long result of the repository's updatePlaylistInDb for the given
 * playlist record.
 */
package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist
import fr.obbetro.arteradio.mobile.repository.updatePlaylistInDb

fun replacePlaylistInDb(databasePlayerlist: DatabasePlayerlist, activity: MainActivity): Long {
    return updatePlaylistInDb(databasePlayerlist, activity)
}
