/*
 * Wraps an episode card binding and keeps a slot for the observer that tracks this row's sound
 * entity.
 */
package fr.obbetro.arteradio.mobile.ui.viewHolders

import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.databinding.EpisodeCardBinding
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity

class ArteRadioEpisodeViewHolder(val viewDataBinding: EpisodeCardBinding) :
    RecyclerView.ViewHolder(viewDataBinding.root) {

    companion object {
        @LayoutRes
        val LAYOUT = R.layout.episode_card
    }

    /**
     * Held on the holder so a recycled row can reach the observer it registered earlier and
     * replace it.
     */
    var localSoundObserver: Observer<ContentEntity?>? = null
}
