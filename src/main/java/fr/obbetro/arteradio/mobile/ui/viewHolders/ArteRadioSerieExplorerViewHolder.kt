/*
 * Wraps the explorer variant of a series card binding and exposes the layout it is inflated from.
 */
package fr.obbetro.arteradio.mobile.ui.viewHolders

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.databinding.SerieCardExplorerBinding

class ArteRadioSerieExplorerViewHolder (val viewDataBinding: SerieCardExplorerBinding) :
    RecyclerView.ViewHolder(viewDataBinding.root) {

    /**
     * Layout id paired with SerieCardExplorerBinding so adapters inflate the matching card.
     */
    companion object {
        @LayoutRes
        val LAYOUT = R.layout.serie_card_explorer
    }

}
