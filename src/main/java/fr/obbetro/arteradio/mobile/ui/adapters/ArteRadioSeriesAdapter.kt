/*
 * Shows series cards and keeps each card's subscribe button and play/pause state up to date.
 * Assigning a new list to series rebinds every card. When isPlaying changes, the setter redraws
 * the card recorded as last playing, then finds the series that contains the current localSound
 * and redraws that card too. On each bind, a coroutine on the activity's lifecycleScope looks up
 * subscriptions off the main thread. The result reaches the card only if the card still shows the
 * same series.
 */
package fr.obbetro.arteradio.mobile.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import fr.obbetro.arteradio.mobile.databinding.SerieCardBinding
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.DatabaseSubs
import fr.obbetro.arteradio.mobile.repository.getSub
import fr.obbetro.arteradio.mobile.ui.MainActivity
import fr.obbetro.arteradio.mobile.ui.SoundInteractionListener
import fr.obbetro.arteradio.mobile.ui.localSound
import fr.obbetro.arteradio.mobile.ui.viewHolders.ArteRadioSerieViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArteRadioSeriesAdapter(private val listener:SoundInteractionListener, internal val context:MainActivity) : RecyclerView.Adapter<ArteRadioSerieViewHolder>() {

    var series: List<ContentEntity> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * -1 means that no card has been recorded as playing, so there is no old card to refresh.
     */
    var lastlyPlayingIndex = -1
    var isPlaying:Boolean = false
        set(value) {
            // Assigning the same value again triggers no redraws.
            if (field != value) {
                field = value
                if (lastlyPlayingIndex != -1) {
                    // Redraws the previously playing card, so a card that no longer matches shows
                    // the new state.
                    notifyItemChanged(lastlyPlayingIndex)
                }
                // Only the first matching series is used. If series at index 3 holds the current
                // sound's collection, lastlyPlayingIndex becomes 3 and only item 3 is notified. If
                // nothing matches, the old index is kept.
                series.forEachIndexed { index, serie ->
                    if (localSound.value?.containingCollection != null && serie.uuid == localSound.value?.containingCollection?.uuid) {
                        lastlyPlayingIndex = index
                        notifyItemChanged(index)
                        // This return exits the whole setter, not just the loop.
                        return
                    }
                }
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArteRadioSerieViewHolder {

        val viewDataBinding = DataBindingUtil.inflate<SerieCardBinding>(
            LayoutInflater.from(parent.context),
            ArteRadioSerieViewHolder.LAYOUT,
            parent,
            false
        )

        return ArteRadioSerieViewHolder(viewDataBinding)
    }

    override fun getItemCount() = series.size

    override fun onBindViewHolder(holder: ArteRadioSerieViewHolder, position: Int) {

        val boundViewDataBinding = holder.viewDataBinding
        val serie = series[position]
        boundViewDataBinding.serie = serie
        boundViewDataBinding.callback = listener

        // Card appearance depends on if the podcast is subscribed or not (the card may show
        // another series by the time the lookup ends)
        context.lifecycleScope.launch {
            // The card counts as subscribed if either the uuid lookup or the legacy-id lookup
            // finds a record.
            var subs: DatabaseSubs? = null
            var subsLegacy: DatabaseSubs? = null
            withContext(Dispatchers.IO) {
                subs = getSub(serie.uuid, context)
                // When legacyId is null, the second lookup is skipped and subsLegacy stays null.
                subsLegacy = serie.legacyId?.let{id-> getSub(id, context)}
            }
            withContext(Dispatchers.Main) {
                // The identity check drops a stale result once the holder has been rebound to
                // another series.
                if (boundViewDataBinding.serie === serie) boundViewDataBinding.subscribe.updateSelectedStatus(subs != null || subsLegacy != null)
            }
        }

        // Update play/pause button
        if(localSound.value?.containingCollection != null && series[position].uuid == localSound.value!!.containingCollection!!.uuid){
            // Only the card for the current sound's collection reflects isPlaying. Every other
            // card is forced to show not playing.
            boundViewDataBinding.isPlaying = isPlaying
        } else {
            boundViewDataBinding.isPlaying = false
        }
    }
}
