/*
 * Shows a list of series as data-bound explorer cards and marks each card's subscribe button from
 * the stored subscriptions. Assigning `series` redraws every row. Each bind sets the series and
 * the shared listener, then starts a coroutine in the activity's lifecycle scope that looks up the
 * subscription on IO and updates the button on Main.
 */
package fr.obbetro.arteradio.mobile.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import fr.obbetro.arteradio.mobile.databinding.SerieCardExplorerBinding
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.DatabaseSubs
import fr.obbetro.arteradio.mobile.repository.getSub
import fr.obbetro.arteradio.mobile.ui.MainActivity
import fr.obbetro.arteradio.mobile.ui.SoundInteractionListener
import fr.obbetro.arteradio.mobile.ui.viewHolders.ArteRadioSerieExplorerViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity is both the coroutine scope, so pending lookups are cancelled when it is destroyed,
 * and the context handed to getSub.
 */
class ArteRadioSeriesExplorerAdapter(private val listener: SoundInteractionListener, private val context: MainActivity) :
    RecyclerView.Adapter<ArteRadioSerieExplorerViewHolder>() {
    var series = listOf<ContentEntity>()
        set(value) {
            field = value
            // A full redraw rebinds every visible row, so each of them starts a new subscription
            // lookup.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArteRadioSerieExplorerViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val viewDataBinding = DataBindingUtil.inflate<SerieCardExplorerBinding>(
            layoutInflater,
            ArteRadioSerieExplorerViewHolder.LAYOUT,
            parent,
            false
        )

        return ArteRadioSerieExplorerViewHolder(viewDataBinding)
    }

    override fun getItemCount(): Int = series.size

    override fun onBindViewHolder(holder: ArteRadioSerieExplorerViewHolder, position: Int) {
        val binding = holder.viewDataBinding
        val serie = series[position]
        // The series is set before the launch so the later identity check compares against this
        // exact object.
        binding.serie = serie
        binding.callback = listener
        // Look up the subscription off the main thread, then reflect it on the subscribe button
        context.lifecycleScope.launch {
            // A var captured by the IO block so that block can store the result, and null here
            // means no subscription was found.
            var subs: DatabaseSubs? = null
            withContext(Dispatchers.IO) {
                subs = getSub(serie.uuid, context)
            }
            withContext(Dispatchers.Main) {
                // The button is selected only when a subscription exists for this series uuid, and
                // is left alone when the row was bound to another series meanwhile.
                if (binding.serie === serie) binding.subscribe.updateSelectedStatus(subs != null)
            }
        }
    }
}
