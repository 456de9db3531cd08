/*
 * Shows the saved search terms as a list of rows. Assigning a new list to searchTerms redraws
 * every row, and each row's binding receives its term text and the shared
 * SearchInteractionListener. Each holder created here is marked as not recyclable.
 */
package fr.obbetro.arteradio.mobile.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import fr.obbetro.arteradio.mobile.databinding.SearchHistoryElementBinding
import fr.obbetro.arteradio.mobile.model.v2.DatabaseSearchHistory
import fr.obbetro.arteradio.mobile.ui.SearchInteractionListener
import fr.obbetro.arteradio.mobile.ui.viewHolders.ArteRadioSearchHistoryViewHolder

class ArteRadioSearchHistoryAdapter(private val listener: SearchInteractionListener) : RecyclerView.Adapter<ArteRadioSearchHistoryViewHolder>() {

    var searchTerms: List<DatabaseSearchHistory> = listOf()
        set(value) {
            field = value
            // No diff is computed, so every row is redrawn even when only one entry changed.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArteRadioSearchHistoryViewHolder {
        val viewDataBinding = DataBindingUtil.inflate<SearchHistoryElementBinding>(
            LayoutInflater.from(parent.context),
            ArteRadioSearchHistoryViewHolder.LAYOUT,
            parent,
            false
        )
        val holder = ArteRadioSearchHistoryViewHolder(viewDataBinding)
        // With the flag false, RecyclerView does not return this holder to its pool for reuse by
        // another position.
        holder.setIsRecyclable(false)
        return holder
    }

    override fun getItemCount() = searchTerms.size
    override fun onBindViewHolder(holder: ArteRadioSearchHistoryViewHolder, position: Int) {
        val boundViewDataBinding: SearchHistoryElementBinding = holder.viewDataBinding
        // The position is always below searchTerms.size, because getItemCount reports that size.
        boundViewDataBinding.searchTerm = searchTerms[position].search
        boundViewDataBinding.callback = listener

    }
}
