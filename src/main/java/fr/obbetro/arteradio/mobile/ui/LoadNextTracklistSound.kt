/*
 * Suspends while completePlayerList runs for this activity with argument 1.
 */
package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.repository.completePlayerList

internal suspend fun loadNextTracklistSound(activity: MainActivity){
    completePlayerList(activity, 1)
}
