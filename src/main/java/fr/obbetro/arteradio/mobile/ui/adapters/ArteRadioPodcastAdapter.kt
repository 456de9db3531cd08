/*
 * Shows a list of podcast cards and keeps each card's play button and playlist selection in line
 * with the shared localSound value. Assigning podcasts redraws every row, while changing isPlaying
 * redraws only the previously playing row and the row whose uuid matches localSound. Each bind
 * builds an observer and stores it on the holder. Attaching the view registers that observer with
 * localSound and detaching removes it, so only attached cards react.
 */
package fr.obbetro.arteradio.mobile.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import fr.obbetro.arteradio.mobile.databinding.PodcastCardBinding
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.ui.MainActivity
import fr.obbetro.arteradio.mobile.ui.SoundInteractionListener
import fr.obbetro.arteradio.mobile.ui.localSound
import fr.obbetro.arteradio.mobile.ui.viewHolders.ArteRadioPodcastViewHolder
import java.util.logging.Logger

class ArteRadioPodcastAdapter(private val listener: SoundInteractionListener) :
        RecyclerView.Adapter<ArteRadioPodcastViewHolder>() {

    private val logger = Logger.getLogger(ArteRadioPodcastAdapter::class.java.simpleName)

    var podcasts: List<ContentEntity> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var homeBlockUuid: String? = null

    // Index de l'élément en lecture, pour rafraîchir le playPause individuellement
    var lastlyPlayingIndex = -1

    /**
     * Acts only on a real change. Example: with lastlyPlayingIndex 3 and localSound matching row
     * 5, rows 3 and 5 are redrawn and 5 is stored; with no match, only row 3 is redrawn and the
     * index stays 3.
     */
    var isPlaying:Boolean = false
        set(value) {
            if(field != value){
                field = value
                var blockToUpdateIndex = lastlyPlayingIndex
                if(blockToUpdateIndex != -1){
                    notifyItemChanged(blockToUpdateIndex)
                }
                var index = 0
                for (cPodcast in podcasts) {
                    if(cPodcast.uuid == localSound.value?.uuid) {
                        lastlyPlayingIndex = index
                        blockToUpdateIndex = index
                        notifyItemChanged(blockToUpdateIndex)
                        break
                    }
                    index += 1
                }
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArteRadioPodcastViewHolder {
        return ArteRadioPodcastViewHolder(DataBindingUtil.inflate<PodcastCardBinding>(LayoutInflater.from(parent.context),
                ArteRadioPodcastViewHolder.LAYOUT, parent, false))
    }

    override fun getItemCount(): Int {
            return podcasts.size

    }

    override fun onBindViewHolder(holder: ArteRadioPodcastViewHolder, position: Int) {
        // The listener must be a MainActivity, otherwise this cast throws on every bind.
        val mainActivity = listener as MainActivity
        val viewDataBinding = holder.viewDataBinding

        viewDataBinding.sound = podcasts[position]

        viewDataBinding.callback = listener

        viewDataBinding.homeBlockContext = homeBlockUuid
        //Pour mettre en selected si il est bien dpuis la playlist :

        mainActivity.selectIfIsInPlaylist(podcasts[position].uuid, viewDataBinding.addPlaylist)

        // Palyer in list :
        if(podcasts[position].uuid == localSound.value?.uuid){
            // Only the card of the current sound shows the playing state; the others are reset
            // because holders are reused.
            viewDataBinding.playButton.setIsPlaying(isPlaying)
        }else{
            viewDataBinding.playButton.setIsPlaying(false)
        }

        // Reads the sound bound to the holder at the moment the observer fires.
        holder.localSoundObserver = Observer<ContentEntity?> { _ : ContentEntity? ->
                mainActivity.selectIfIsInPlaylist(viewDataBinding.sound!!.uuid, viewDataBinding.addPlaylist)
        }

    }

    // Gérer les observers par cycle détaché / attaché
    override fun onViewRecycled(holder: ArteRadioPodcastViewHolder) {
        super.onViewRecycled(holder)
    }

    override fun onViewDetachedFromWindow(holder: ArteRadioPodcastViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // An observer added with observeForever would otherwise keep firing for a card that is no
        // longer attached.
        holder.localSoundObserver?.let { localSound.removeObserver(it) }
    }

    override fun onViewAttachedToWindow(holder: ArteRadioPodcastViewHolder) {
        super.onViewAttachedToWindow(holder)
        refreshObservers(holder)
    }

    /**
     * Removing before observeForever keeps the same observer from being registered twice when the
     * view is attached again.
     */
    private fun refreshObservers(holder: ArteRadioPodcastViewHolder) {
        if (holder.localSoundObserver != null) {
            holder.localSoundObserver?.let {
                localSound.removeObserver(it)
            }
        }
        if (holder.localSoundObserver != null) {
            holder.localSoundObserver?.let {
                localSound.observeForever(it)
            }
        }
    }
}
