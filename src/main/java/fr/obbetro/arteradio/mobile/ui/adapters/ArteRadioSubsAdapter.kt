/*
 * Shows the user's subscriptions as data-bound cards whose height depends on the screen width.
 * Assigning `subs` compares the new list with the current one by equality and redraws only when
 * they differ. Each card is sized once, when its holder is created. Each bind passes the series
 * details, their unread count and the shared listener. The context must be an Activity.
 */
package fr.obbetro.arteradio.mobile.ui.adapters

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import fr.obbetro.arteradio.mobile.databinding.SubsCardBinding
import fr.obbetro.arteradio.mobile.model.v2.DatabaseSubs
import fr.obbetro.arteradio.mobile.ui.SoundInteractionListener
import fr.obbetro.arteradio.mobile.ui.viewHolders.ArteRadioSubsViewHolder

class ArteRadioSubsAdapter(
    private val listener: SoundInteractionListener,
    private val context: Context
) : RecyclerView.Adapter<ArteRadioSubsViewHolder>() {

    var subs: List<DatabaseSubs> = listOf<DatabaseSubs>()
        set(value) {
            // Only refresh when the subscriptions (their series or unread counts) change
            val update = value != field
            field = value
            // Even without a refresh, later binds read the new list.
            if (update) notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArteRadioSubsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewDataBinding =
            DataBindingUtil.inflate<SubsCardBinding>(layoutInflater, ArteRadioSubsViewHolder.LAYOUT, parent, false)
        val holder = ArteRadioSubsViewHolder(viewDataBinding)
        val metrics = DisplayMetrics()
        // A context that is not an Activity makes this cast throw.
        val windowManager = (context as Activity).windowManager
        // If the metrics are not filled in, widthPixels stays 0 and every card gets a height of 30
        // px.
        windowManager?.defaultDisplay?.getMetrics(metrics)
        val width = metrics.widthPixels
        val lp = holder.itemView.layoutParams
        // Integer division: a 1080 px wide screen gives 1080 / 3 + 30 = 390 px.
        lp.height = width / 3 + 30
        holder.itemView.layoutParams = lp
        return holder
    }

    override fun getItemCount(): Int = subs.size

    override fun onBindViewHolder(holder: ArteRadioSubsViewHolder, position: Int) {
        val binding = holder.viewDataBinding
        binding.serie = subs[position].serieDetails
        // The unread count is bound separately even though it comes from the same serieDetails.
        binding.unread = subs[position].serieDetails.unread
        binding.callback = listener
    }
}
