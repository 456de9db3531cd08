/*
 * Fetches the current playlist through getCurrentPlaylist, either returning it or storing it in a
 * shared reference holder for callers that need an out-parameter.
 */
package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist
import fr.obbetro.arteradio.mobile.repository.getCurrentPlaylist

import kotlin.jvm.internal.Ref

fun loadCurrentPlaylist(activity: MainActivity): DatabasePlayerlist?{
	return getCurrentPlaylist(activity)
}

internal suspend fun loadCurrentPlaylist(
    currentPlayList: Ref.ObjectRef<DatabasePlayerlist>,
    activity: MainActivity
) {
    currentPlayList.element = getCurrentPlaylist(activity)
}
