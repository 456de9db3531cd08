/*
 * Wraps a podcast card binding and keeps the row's content observer plus a random generator of its
 * own.
 */
package fr.obbetro.arteradio.mobile.ui.viewHolders

import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.databinding.PodcastCardBinding
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import kotlin.random.Random

class ArteRadioPodcastViewHolder(val viewDataBinding: PodcastCardBinding) :
    RecyclerView.ViewHolder(viewDataBinding.root) {

    companion object {
        @LayoutRes
        val LAYOUT = R.layout.podcast_card
    }

    /**
     * Stored per holder so a rebound row can reach the observer it registered before.
     */
    var localSoundObserver: Observer<ContentEntity?>? = null

    /**
     * Random(1000000) builds a generator seeded with 1000000, so every holder produces the same
     * sequence.
     */
    val randomId = Random(1000000)
}
