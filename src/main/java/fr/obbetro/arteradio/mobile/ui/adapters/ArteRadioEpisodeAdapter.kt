/*
 * Lists episodes and keeps the play button of the current sound in step with the shared localSound
 * value. The adapter remembers the row last seen playing and, when the play state or current sound
 * changes, notifies only the old and new rows. Binding also creates an observer that rechecks
 * playlist selection; it is registered while the row is attached and removed on detach.
 */
package fr.obbetro.arteradio.mobile.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.ui.MainActivity
import fr.obbetro.arteradio.mobile.ui.SoundInteractionListener
import fr.obbetro.arteradio.mobile.ui.localSound
import fr.obbetro.arteradio.mobile.ui.viewHolders.ArteRadioEpisodeViewHolder
import androidx.recyclerview.widget.RecyclerView

class ArteRadioEpisodeAdapter(private val listener: SoundInteractionListener, private val mainActivity: MainActivity) : RecyclerView.Adapter<ArteRadioEpisodeViewHolder>() {
    var homeBlockUuid: String? = null
    var podcasts: List<ContentEntity> = listOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Row last known to hold the current sound, or NO_POSITION; updatePlayingSound and
     * onBindViewHolder both update it.
     */
    var lastlyPlayingIndex: Int = RecyclerView.NO_POSITION
    var isPlaying: Boolean = false
    set(value) {
        // Only a real change redraws anything: the old row is refreshed first, then the row whose
        // uuid matches localSound becomes the new index.
        if(field != value) {
            field = value
            if (lastlyPlayingIndex != RecyclerView.NO_POSITION) {
                this.notifyItemChanged(lastlyPlayingIndex)
            }
            for (i in 0 until podcasts.size) {
                if(podcasts[i].uuid == localSound.value?.uuid) {
                    lastlyPlayingIndex = i
                    this.notifyItemChanged(lastlyPlayingIndex)
                    break
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArteRadioEpisodeViewHolder {
        return ArteRadioEpisodeViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), ArteRadioEpisodeViewHolder.LAYOUT, parent, false))
    }

    override fun getItemCount(): Int = podcasts.size


    fun onSoundCompleted() {
        isPlaying = false
        this.notifyItemChanged(lastlyPlayingIndex)
    }

    fun updatePlayingSound(currentUuid: String) {
        val previousIndex = lastlyPlayingIndex
        val newIndex = podcasts.indexOfFirst { it.uuid == currentUuid }

        // Example: moving from index 2 to 5 refreshes row 2, then row 5; an unknown uuid gives -1,
        // so row 2 is refreshed and the stored index stays 2.
        if (previousIndex != RecyclerView.NO_POSITION && previousIndex != newIndex) {
            this.notifyItemChanged(previousIndex)
        }

        if (newIndex != RecyclerView.NO_POSITION) {
            lastlyPlayingIndex = newIndex
            this.notifyItemChanged(newIndex)
        }

        // Set last, so that if play state was off, the setter redraws the now current row as
        // playing.
        isPlaying = true
    }

    override fun onBindViewHolder(holder: ArteRadioEpisodeViewHolder, position: Int) {
        val viewDataBinding = holder.viewDataBinding
        val sound = podcasts[position]
        viewDataBinding.sound = sound
        viewDataBinding.homeBlockContext = homeBlockUuid
        viewDataBinding.callback = listener

        val isCurrentSound = sound.uuid == localSound.value?.uuid
        viewDataBinding.playButton.setIsPlaying(isCurrentSound && isPlaying)
        // Rebinding corrects the stored index after the list has changed, so later notifications
        // reach the right row.
        if(isCurrentSound && lastlyPlayingIndex != position)
            lastlyPlayingIndex = position
        // Posted so it runs after the current layout pass; addPlaylist is nullable, hence the safe
        // call.
        viewDataBinding.addPlaylist?.post {
            mainActivity.selectIfIsInPlaylist(sound.uuid, viewDataBinding.addPlaylist)
        }
        // Not observed yet; onViewAttachedToWindow registers it, and each rebind replaces the
        // holder's observer.
        holder.localSoundObserver = Observer {
            this.mainActivity.selectIfIsInPlaylist(viewDataBinding.sound.uuid, viewDataBinding.addPlaylist)
        }
    }

    override fun onViewRecycled(holder: ArteRadioEpisodeViewHolder) {
        super.onViewRecycled(holder)
    }

    override fun onViewDetachedFromWindow(holder: ArteRadioEpisodeViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.localSoundObserver?.let { localSound.removeObserver(it) }
    }

    override fun onViewAttachedToWindow(holder: ArteRadioEpisodeViewHolder) {
        super.onViewAttachedToWindow(holder)
        refreshObservers(holder)
    }

    /**
     * Removing before observing keeps the same observer from being registered twice.
     */
    private fun refreshObservers(holder: ArteRadioEpisodeViewHolder) {
        holder.localSoundObserver?.let { localSound.removeObserver(it) }
        holder.localSoundObserver?.let { localSound.observeForever(it) }

    }
}
