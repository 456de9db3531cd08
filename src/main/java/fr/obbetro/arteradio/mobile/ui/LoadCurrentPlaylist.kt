package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist
import fr.obbetro.arteradio.mobile.repository.getCurrentPlaylist

/**
 * Returns null when there is no current playlist. The caller runs this on Dispatchers.IO.
 */
fun loadCurrentPlaylist(activity: MainActivity): DatabasePlayerlist?{
	val currentPlaylist: DatabasePlayerlist?

	currentPlaylist = getCurrentPlaylist(activity)

	return currentPlaylist
}
