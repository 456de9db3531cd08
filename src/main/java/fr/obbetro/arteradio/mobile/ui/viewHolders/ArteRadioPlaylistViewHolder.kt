/*
 * Wraps a playlist element binding for a RecyclerView row and names the layout it comes from.
 */
package fr.obbetro.arteradio.mobile.ui.viewHolders

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.databinding.PlaylistElementBinding

class ArteRadioPlaylistViewHolder(val viewDataBinding: PlaylistElementBinding) :
    RecyclerView.ViewHolder(viewDataBinding.root) {
    /**
     * The layout must match PlaylistElementBinding, which this holder expects.
     */
    companion object {
        @LayoutRes
        val LAYOUT = R.layout.playlist_element
    }
}
