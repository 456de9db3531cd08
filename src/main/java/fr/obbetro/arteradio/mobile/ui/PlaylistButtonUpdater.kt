/*
 * Keeps the add-to-playlist button in step with a shared boolean: its selected state and its label
 * both follow isFound.element as read when run is called.
 */
package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.R
import kotlin.jvm.internal.Ref

class PlaylistButtonUpdater(
    private val fragment: DetailSwipeFragment,
    private val isFound: Ref.BooleanRef
) {
    fun run() {
        fragment.binding.addPlaylist.isSelected = isFound.element
        if (isFound.element) {
            fragment.binding.addPlaylist.text = fragment.resources.getString(R.string.add_pl_done_desc)
        } else {
            fragment.binding.addPlaylist.text = fragment.resources.getString(R.string.add_pl_desc)
        }
    }
}
