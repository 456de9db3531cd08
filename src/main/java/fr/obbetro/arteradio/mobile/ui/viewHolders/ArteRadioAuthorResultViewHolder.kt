/*
 * Binds one author row of search results and exposes the layout id that adapters inflate for it.
 */
package fr.obbetro.arteradio.mobile.ui.viewHolders

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.databinding.SearchAuthorElementBinding

class ArteRadioAuthorResultViewHolder(val viewDataBinding: SearchAuthorElementBinding) :
    RecyclerView.ViewHolder(viewDataBinding.root) {
    /**
     * LAYOUT lets an adapter pick the layout that matches this binding type.
     */
    companion object {
        @LayoutRes
        val LAYOUT = R.layout.search_author_element
    }
}
