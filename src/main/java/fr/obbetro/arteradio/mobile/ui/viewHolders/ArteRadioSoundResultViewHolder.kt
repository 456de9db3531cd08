/*
 * Binds one search-result sound row: wraps the generated SearchSoundElementBinding and exposes the
 * layout resource an adapter inflates for this row type.
 */
package fr.obbetro.arteradio.mobile.ui.viewHolders

import androidx.recyclerview.widget.RecyclerView

import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.databinding.SearchSoundElementBinding

class ArteRadioSoundResultViewHolder(val viewDataBinding: SearchSoundElementBinding):
    RecyclerView.ViewHolder(viewDataBinding.root) {
    companion object{
        val LAYOUT = R.layout.search_sound_element
    }
}
