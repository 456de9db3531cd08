/*
 * Refreshes the playlist fragment, which must be attached under the tag playerlist, or the cast
 * throws.
 */
package fr.obbetro.arteradio.mobile.ui

fun updatePlaylistDisplay(activity: MainActivity) {
    val playListFragment = activity.supportFragmentManager.findFragmentByTag("playerlist")
    (playListFragment as PlaylistFragment).updateDisplay()
}
