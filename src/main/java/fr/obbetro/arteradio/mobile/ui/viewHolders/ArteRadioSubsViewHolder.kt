/*
 * Holds the binding for one subscription card in a RecyclerView, with LAYOUT naming the resource
 * the adapter inflates for it.
 */
package fr.obbetro.arteradio.mobile.ui.viewHolders

import androidx.recyclerview.widget.RecyclerView

import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.databinding.SubsCardBinding

class ArteRadioSubsViewHolder (val viewDataBinding: SubsCardBinding):
    RecyclerView.ViewHolder(viewDataBinding.root){
    companion object{
        val LAYOUT = R.layout.subs_card
    }
}
