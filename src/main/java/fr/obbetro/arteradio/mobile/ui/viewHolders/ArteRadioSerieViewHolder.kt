/*
 * Wraps a series card binding for a RecyclerView row and names the layout it is inflated from.
 */
package fr.obbetro.arteradio.mobile.ui.viewHolders

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.databinding.SerieCardBinding

class ArteRadioSerieViewHolder (val viewDataBinding: SerieCardBinding) :
    RecyclerView.ViewHolder(viewDataBinding.root) {

    /**
     * Layout id paired with SerieCardBinding so adapters inflate the matching card.
     */
    companion object {
        @LayoutRes
        val LAYOUT = R.layout.serie_card
    }

}
