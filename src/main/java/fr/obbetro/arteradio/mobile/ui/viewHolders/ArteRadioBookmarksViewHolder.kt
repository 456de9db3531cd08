/*
 * Wraps a bookmarks card binding for a RecyclerView and names the layout it must be inflated from.
 */
package fr.obbetro.arteradio.mobile.ui.viewHolders

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.databinding.BookmarksCardBinding

class ArteRadioBookmarksViewHolder (val viewDataBinding: BookmarksCardBinding) :
    RecyclerView.ViewHolder(viewDataBinding.root) {
    /**
     * Kept beside the holder so the layout and its binding class stay paired.
     */
    companion object {
        @LayoutRes
        val LAYOUT = R.layout.bookmarks_card
    }
}
