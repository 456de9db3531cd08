/*
 * Displays a playlist of sounds in a RecyclerView, with an optional header above the manually
 * added sounds and an optional header above the listed ones. getItemViewType, getItemCount and
 * onBindViewHolder share one mapping from adapter position to index in podcasts. That mapping
 * assumes the manual additions sit at the front of the list. A drag calls moveItem, possibly many
 * times, to record source and target indices in podcasts, then replacePodcasts to apply the move.
 */
package fr.obbetro.arteradio.mobile.ui.adapters

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.databinding.PlaylistElementBinding
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.ui.SoundInteractionListener
import fr.obbetro.arteradio.mobile.ui.listInteractionListener
import fr.obbetro.arteradio.mobile.ui.viewHolders.ArteRadioPlaylistInterTitleViewHolder
import fr.obbetro.arteradio.mobile.ui.viewHolders.ArteRadioPlaylistViewHolder
import java.util.logging.Logger

/**
 * When listInteractionListener is null, delete checkboxes get no listener and touching the burger
 * starts no drag.
 */
class ArteRadioPlaylistAdapter(private val showInteraction: Boolean, private val playOnClickTitle: Boolean, private val soundInteractionListener: SoundInteractionListener, val listInteractionListener: listInteractionListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val logger = Logger.getLogger(ArteRadioPlaylistAdapter::class.java.simpleName)
    var isProfileOrASuivre:Boolean = false
    var podcasts : List<ContentEntity> = emptyList()
    var shouldShowInterTitleListed : Boolean = false
    /**
     * Index in podcasts of the dragged sound, or -1 when no move is pending; set once per drag by
     * moveItem and reset by replacePodcasts.
     */
    var podcastIndexFrom : Int = -1
    /**
     * Target index in podcasts for the pending move, or -1; overwritten on each moveItem call.
     */
    var podcastIndexTo : Int = -1
    var temp_podcasts : List<ContentEntity> ?= null


    fun moveItem(from:Int, to: Int){
        var hasAddedFavorite = false
        for (elt in podcasts){
            if(elt.isManualAddition){
                hasAddedFavorite = true
                break
            }
        }
        // je cherche ma modulo
        val addedSoundIndex = podcasts.indexOfLast { it.isManualAddition }

        // An offset of one covers whichever header comes first. Example: additions at 0 and 1 with
        // the listed header shown; from 4 gives modulo 2 and index 2, while from 2 gives index 1.
        var modulo = if (hasAddedFavorite || shouldShowInterTitleListed) 1 else 0
        var moduloTo = modulo
        // si le from est apres le derniere element des ajout on retire +2,
        // sinon +1 (the listed header counts only when shown; the target has its own offset)
        if(hasAddedFavorite && shouldShowInterTitleListed && from > (addedSoundIndex+1) ){
            modulo = 2

        }
        if(hasAddedFavorite && shouldShowInterTitleListed && to > (addedSoundIndex+1) ){
            moduloTo = 2
        }
        // Only the first call of a drag records the source, keeping the index the sound started
        // from while the target follows every later call.
        if(podcastIndexFrom == -1){
            podcastIndexFrom = from -modulo

        }
        podcastIndexTo = to - moduloTo

        logger.severe("moving from (real) $podcastIndexFrom to (real) $podcastIndexTo")
    }

    fun replacePodcasts():Boolean {
        val elements = podcasts.toMutableList()
        // Returns false and keeps the pending indices when either is unset or out of range.
        if (podcastIndexFrom >= 0 && podcastIndexTo >= 0
                        && podcastIndexFrom < elements.size && podcastIndexTo <= elements.size) {
            val from = elements[podcastIndexFrom]
            elements.removeAt(podcastIndexFrom)
            elements.add(podcastIndexTo, from)
            // podcasts is replaced without notifying the adapter, so the caller has to refresh the
            // rows itself.
            podcasts = elements
            temp_podcasts = null
            podcastIndexFrom = -1
            podcastIndexTo = -1
            return true
        }
        return false
    }

    override fun getItemViewType(position: Int): Int {

        val addedSoundIndex = podcasts.indexOfLast { it.isManualAddition }

        // With additions at indices 0 and 1 and the listed header shown, rows are: 0 added header,
        // 1 and 2 sounds, 3 listed header, then 4 onward the remaining sounds.
        if(addedSoundIndex == -1){
            return if(position == 0 && shouldShowInterTitleListed){
                INTER_TITLE_VIEW_LISTED
            }else{
                    SOUND_VIEW
            }
        }else{
            return if(position == 0){
                INTER_TITLE_VIEW_ADDED
            }else if(position == addedSoundIndex + 2 && shouldShowInterTitleListed){
                    INTER_TITLE_VIEW_LISTED
                }else{
                    SOUND_VIEW
                }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder :RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<PlaylistElementBinding>(
                inflater,
                ArteRadioPlaylistViewHolder.LAYOUT,
                parent,
                false
        )

        if (viewType == SOUND_VIEW) {

            holder =  ArteRadioPlaylistViewHolder(binding)
        } else if (viewType == INTER_TITLE_VIEW_ADDED) {
            holder = ArteRadioPlaylistInterTitleViewHolder(inflater.inflate(R.layout.added_inter_title,
                    parent,
                    false
                )
            )
        }
        // ADDITION LISTED
        else if (viewType == INTER_TITLE_VIEW_LISTED) {

            holder =ArteRadioPlaylistInterTitleViewHolder(inflater.inflate(R.layout.list_inter_title,
                    parent,
                    false
                )
            )
        } else {
            throw IllegalArgumentException("Unexpected viewType $viewType")
        }
        return holder
    }

    override fun getItemCount(): Int {
        val addedSoundIndex = podcasts.indexOfLast { it.isManualAddition }
        // One row is added for the added header when any manual addition exists and one for the
        // listed header when it is shown; for example, 5 sounds with additions and the listed
        // header give 7 rows.
        var addedSoundSize = if(addedSoundIndex != -1) 1 else 0
        var additionalOption = if (shouldShowInterTitleListed) 1 else 0

        return addedSoundSize+podcasts.size+additionalOption

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(this.getItemViewType(position) == SOUND_VIEW) {

            var offsetToDrawWith = 0

            // rechercher l'index de la l'ajout :
            var lastIndexAdd = -1
            // Scans from the end, so the first match is the last manual addition, the same value
            // indexOfLast gives elsewhere.
            for ((index, elt) in podcasts.withIndex().reversed()) {
                if (elt.isManualAddition) {
                    lastIndexAdd = index
                    break
                }

            }
            // With manual additions, rows up to lastIndexAdd+1 have only the added header above
            // them. Later rows are shifted by two when the listed header is shown.
            if (lastIndexAdd != -1) {
                // on regarde si la position est arprs :
                offsetToDrawWith = 1
                if (shouldShowInterTitleListed && position > lastIndexAdd + 1) {
                    offsetToDrawWith = 2

                }
            } else {
                // si a estpas premier poste et si il figrure dans la vue dans la liste alors je reduis
                if(shouldShowInterTitleListed) {
                    offsetToDrawWith = 1
                }
            }
            // Example: with lastIndexAdd 1 and the listed header shown, position 4 gives offset 2
            // and sound index 2, and position 2 gives offset 1 and index 1.
            val newPosition = position - offsetToDrawWith


            // The cast holds because only SOUND_VIEW rows reach here, and onCreateViewHolder
            // builds ArteRadioPlaylistViewHolder for that type.
            val soundViewHolder = holder as ArteRadioPlaylistViewHolder
            val viewDataBinding = soundViewHolder.viewDataBinding
            val sound = podcasts.get(newPosition)
            viewDataBinding.sound = sound
            viewDataBinding.iscurrent = false
            viewDataBinding.callback = soundInteractionListener
            viewDataBinding.showInteraction = showInteraction

            // Listeners capture this bind's sound and are set again on every bind, so a reused row
            // acts on the sound it now shows.
            val showDetailSwipe: (View) -> Unit = { view: View ->
                soundInteractionListener.openDetailSwipe(sound, view)
            }
            // playOnClickTitle decides whether tapping the title plays the sound or opens its
            // detail; the image always opens the detail.
            if (playOnClickTitle) {
                viewDataBinding.title.setOnClickListener {
                    soundInteractionListener.playFromPlaylist(sound)
                }
            } else {
                viewDataBinding.title.setOnClickListener(showDetailSwipe)
            }

            viewDataBinding.image.setOnClickListener(showDetailSwipe)


            viewDataBinding.title.isSelected = true
            listInteractionListener?.let { listener: listInteractionListener ->
                if (newPosition < podcasts.size) {
                    // the recycled row's listener belongs to the sound it showed before
                    viewDataBinding.deleteCheckbox.setOnCheckedChangeListener(null)
                    viewDataBinding.deleteCheckbox.isChecked = listener.preSelectedFromPlaylist.contains(sound)
                    // Registered after isChecked is set, so restoring the stored state does not
                    // report a change.
                    viewDataBinding.deleteCheckbox.setOnCheckedChangeListener { _, b ->
                        listener.preRemoveFromPlaylist(sound, b)
                    }
                }
            }


            // Every touch is consumed by returning true; only ACTION_DOWN asks the listener to
            // start dragging this holder.
            viewDataBinding.burger.setOnTouchListener { view, motionEvent ->
                when (motionEvent.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        listInteractionListener?.startDragging(holder)
                    }
                }
                true
            }
            // Hides the row's delete zone right after asking for removal; podcasts itself is not
            // changed here.
            viewDataBinding.delete.setOnClickListener { view: View ->
                soundInteractionListener.removeFromPlaylist(sound, view.rootView)
                viewDataBinding.deleteZone.setVisibility(View.GONE)

            }
        }
        else{
            // Header rows get no binding; their layouts are used as inflated.
            logger.warning( "this should be the inter title")
        }
    }
}
