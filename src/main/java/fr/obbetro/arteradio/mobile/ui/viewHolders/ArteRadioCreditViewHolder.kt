/*
 * Wraps a credits card binding for a RecyclerView row and exposes the matching layout resource.
 */
package fr.obbetro.arteradio.mobile.ui.viewHolders

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.databinding.CreditsCardBinding

class ArteRadioCreditViewHolder (val viewDataBinding: CreditsCardBinding) :
    RecyclerView.ViewHolder(viewDataBinding.root) {
    /**
     * The layout here must be the one that produced CreditsCardBinding.
     */
    companion object {
        @LayoutRes
        val LAYOUT = R.layout.credits_card
    }
}
