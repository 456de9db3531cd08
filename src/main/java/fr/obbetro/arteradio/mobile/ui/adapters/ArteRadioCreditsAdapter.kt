/*
 * Feeds credits to a RecyclerView, inflating each row from the view holder's layout through data
 * binding and handing it its Credit. Setting credits swaps the list and refreshes every row at
 * once, with no per-item diff.
 */
package fr.obbetro.arteradio.mobile.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import fr.obbetro.arteradio.mobile.model.v2.Credit
import fr.obbetro.arteradio.mobile.ui.viewHolders.ArteRadioCreditViewHolder

class ArteRadioCreditsAdapter : RecyclerView.Adapter<ArteRadioCreditViewHolder>() {
    var credits: List<Credit> = listOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ArteRadioCreditViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), ArteRadioCreditViewHolder.LAYOUT, parent, false))

    override fun getItemCount() = credits.size

    override fun onBindViewHolder(holder: ArteRadioCreditViewHolder, position: Int) {
        holder.viewDataBinding.credit = credits[position]
    }
}
