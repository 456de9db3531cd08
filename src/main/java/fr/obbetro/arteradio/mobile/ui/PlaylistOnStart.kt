/*
 * Extension on MainActivity that, on a background dispatcher, writes the given playlist to the
 * database unless the stored one compares equal. It launches on the lifecycle scope and returns at
 * once.
 */
package fr.obbetro.arteradio.mobile.ui

import androidx.lifecycle.lifecycleScope
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist
import fr.obbetro.arteradio.mobile.repository.getCurrentPlaylist
import fr.obbetro.arteradio.mobile.repository.updatePlaylistInDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun MainActivity.createPlaylistOnStart(databasePlayerlist: DatabasePlayerlist) {
    lifecycleScope.launch {
        withContext(Dispatchers.IO) {
            // Store the playlist only when it differs from the current one
            val currentPlaylist = getCurrentPlaylist(this@createPlaylistOnStart)

            // A missing current playlist makes this false, so the first playlist is always
            // written.
            val playlistHasSameTimestamp = currentPlaylist?.compare(databasePlayerlist) == true

            if(!playlistHasSameTimestamp) {
                updatePlaylistInDb(databasePlayerlist, this@createPlaylistOnStart)
            }
        }
    }
}
