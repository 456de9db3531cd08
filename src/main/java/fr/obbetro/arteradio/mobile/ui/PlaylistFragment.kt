/*
 * Shows the reading list in a bottom-sheet dialog: the sound being played at the top, then the
 * upcoming sounds, read from the database page by page. MainActivity hosts it and receives its
 * edits through SoundInteractionListener, and it is notified of local sound changes while
 * attached. Dragging reorders rows within the limits set by onMove, and the new order is saved
 * when a drag ends. Swiping a row left shows its delete zone, and the checked rows are removed
 * together by the delete-all button. Scrolling to the end asks the database for PAGE_SIZE more
 * sounds, then reloads the list.
 */
package fr.obbetro.arteradio.mobile.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics

import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.database.getDatabase
import fr.obbetro.arteradio.mobile.databinding.PlaylistFragmentBinding
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist
import fr.obbetro.arteradio.mobile.repository.completePlayerList
import fr.obbetro.arteradio.mobile.repository.getNextSounds
import fr.obbetro.arteradio.mobile.ui.adapters.ArteRadioPlaylistAdapter
import fr.obbetro.arteradio.mobile.ui.adapters.MIN_DISTANCE

import java.util.logging.Logger

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * How many sounds completePlayerList is asked to add each time the list is scrolled to its end.
 */
val PAGE_SIZE = 10

/**
 * Both casts of activity, to MainActivity and to SoundInteractionListener, require MainActivity as
 * the host.
 */
class PlaylistFragment : BottomSheetDialogFragment(), LocalSoundListener {
    private var isLoading = false
    /**
     * Built on first use, in onAttach, where the adapter's listener receives it; onCreateView then
     * attaches it to the recycler.
     */
    private val itemTouchHelper by lazy {
        val simpleItemTouchCallback = MyTouchCallback()
        ItemTouchHelper(simpleItemTouchCallback)
    }
    /**
     * Sounds the user has checked for removal; the delete-all button removes them in one call.
     */
    private var preRemovePlaylist : List<ContentEntity> = emptyList()

    private val logger = Logger.getLogger(PlaylistFragment::class.java.simpleName)
    private lateinit var binding: PlaylistFragmentBinding
    lateinit var viewModelPlaylistAdapter: ArteRadioPlaylistAdapter
    /**
     * The adapter is built here, before onCreateView sets it on the recycler. From now on the
     * fragment receives localSoundChanged.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        /* shared listener to MainActivity  */
        viewModelPlaylistAdapter =
            ArteRadioPlaylistAdapter(
                true,
                true,
                (activity as SoundInteractionListener),
                myListInteractionListener(itemTouchHelper), )
        // the reading list heads its listed sounds with "À suivre" (the drag positions count it)
        viewModelPlaylistAdapter.shouldShowInterTitleListed = true
        (activity as MainActivity).setLocalSoundListener(this)
    }

    /**
     * Unregisters before the activity is released, so a detached fragment no longer gets local
     * sound changes.
     */
    override fun onDetach() {
        (activity as MainActivity).removeLocalSoundListener(this)
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.playlist_fragment, container, false)

        // this forces the sheet to appear at max height even on landscape
        dialog!!.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }
        // this dismisses the sheet as soon as it collapses or half-expands
        (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    (dialog as BottomSheetDialog).dismiss()
                }
            }
        })
        context?.let { getDatabase(it) }
        // This needs binding, so it must run after the inflate above.
        resetLocalSound()
        binding.listRecycler.adapter = viewModelPlaylistAdapter
        itemTouchHelper.attachToRecyclerView(binding.listRecycler)
        binding.listRecycler.layoutManager = LinearLayoutManager(
            binding.listRecycler.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        // Scroll listener that loads the next page when the list comes to rest at its last item.
        binding.listRecycler.addOnScrollListener(MyScrollListener())
        // Touch listener that watches horizontal swipes to show or hide a row's delete zone.
        binding.listRecycler.addOnItemTouchListener(MyTouchListener())
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // Drops the checked sounds from the shown list at once and asks MainActivity to delete
        // them from the playlist on IO. The selection is then emptied. Nothing happens while the
        // adapter has no listener.
        binding.deleteAll.setOnClickListener{
            viewModelPlaylistAdapter.listInteractionListener?.preSelectedFromPlaylist?.let {
                viewModelPlaylistAdapter.podcasts = viewModelPlaylistAdapter.podcasts.minus(it)
                (activity as SoundInteractionListener).removeManyFromPlaylist(preRemovePlaylist)
                preRemovePlaylist = emptyList()
                viewModelPlaylistAdapter.notifyDataSetChanged()
            }
        }
        populateSoundsFromDB()
        return binding.root
    }
    /**
     * Shows the local sound at the top; tapping its title opens that sound's page in
     * MainActivity's bottom sheet.
     */
    private fun resetLocalSound() {
        binding.sound = localSound.value
        binding.currentSound.title.setOnClickListener { view: View ->
            localSound.value?.let { sound ->
                (activity as SoundInteractionListener).openDetailSwipe(
                    sound,
                    view
                )
            }
        }

    }
    /**
     * Asks getNextSounds, on IO, for the sounds after the last read added and last read listed
     * sounds, passing them as "id_<uuid>" media ids. An empty result leaves the shown list as it
     * was.
     */
    fun populateSoundsFromDB() {
        lifecycleScope.launch {
            var nextListedSounds : ArrayList<ContentEntity> = ArrayList<ContentEntity>()
            withContext( Dispatchers.IO ) {
                val lastReadAddedStringId = "id_${lastReadAddedSound?.uuid}"
                val lastReadListedStringId = "id_${lastReadListedSound?.uuid}"
                /* gets page of listedSound */
                nextListedSounds = ArrayList(
                    getNextSounds( lastReadAddedStringId,
                        lastReadListedStringId,
                        activity as AppCompatActivity))
            }
            withContext( Dispatchers.Main ) {
                if (!nextListedSounds.isEmpty()) {
                    viewModelPlaylistAdapter.podcasts =  nextListedSounds
                    viewModelPlaylistAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * First grows the stored player list by PAGE_SIZE sounds, then reloads the shown list from the
     * database. The order matters: reloading first would show the old page.
     */
    private fun loadMoreSounds(){
        lifecycleScope.launch {
            withContext( Dispatchers.IO ) {
                completePlayerList(
                    activity as MainActivity,
                    PAGE_SIZE)
            }
            withContext( Dispatchers.Main ) {
                populateSoundsFromDB()
            }
        }
    }
    /**
     * Compares the touch's x with its x at touch-down. Beyond MIN_DISTANCE, a leftward move shows
     * the delete zone of the row under the finger and a rightward move hides it, and the method
     * returns true. A shorter move does nothing.
     */
    private fun checkSlide(x1 : Float, event : MotionEvent) : Boolean{
        val diffx = event.x - x1
        if (abs(diffx) > MIN_DISTANCE) {
            if (diffx < 0) {
                // Left swipe code
                logger.warning("show delete fling on playlist item")
                val childView = binding.listRecycler.findChildViewUnder(event.x, event.y)
                childView?.let{val deleteZone : LinearLayout = it.findViewById(R.id.delete_zone)
                    deleteZone.visibility = View.VISIBLE
                }
                return true;
            } else if (diffx > 0) {
                // Right swipe code
                logger.warning("hide delete fling on playlist item")
                val childView = binding.listRecycler.findChildViewUnder(event.x, event.y)
                childView?.let{it.findViewById<LinearLayout>(R.id.delete_zone).visibility = View.GONE}
                return true
            }
            return false;
        } else {
            logger.warning("NOT a delete fling on playlist item")
            return false;
        }
    }
    /**
     * MainActivity.track returns at once while shouldLogTracker is false, so only the reload has
     * an effect.
     */
    fun updateDisplay() {
        logger.warning( "updating Playlist")
        (activity as MainActivity).track(true, "éditer_liste_de_lecture", "liste_de_lecture", "")

        populateSoundsFromDB()
    }

    /**
     * Runs at the end of each drag, from clearView. The order is saved only when the adapter's
     * replacePodcasts returns true.
     */
    private fun endAllInteraction() {
        if (viewModelPlaylistAdapter.replacePodcasts()){
            viewModelPlaylistAdapter.listInteractionListener?.endInteraction()
            (activity as MainActivity).track(true, "éditer_liste_de_lecture", "liste_de_lecture", "")
        }
    }
    override fun onResume() {
        super.onResume()
        FirebaseCrashlytics.getInstance().setCustomKey("lastaction", "show Playlistfragment")
    }

    inner class MyScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged (recyclerView : RecyclerView,  newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The end check runs only once the scroll has stopped, not on every frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading) {
                /* Scroll code */
                val layoutManager = binding.listRecycler.layoutManager
                val visibleItemCount  = layoutManager?.childCount ?: 0
                val totalItemCount = layoutManager?.itemCount ?: 0
                val pastVisibleItems = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // For example, with the first visible row at 5, 6 rows on screen and 11 items, 5 +
                // 6 >= 11 loads more. An empty list gives position -1, and the check below rejects
                // it.
                if (visibleItemCount + pastVisibleItems >= totalItemCount){
                    if (pastVisibleItems >= 0){
                        loadMoreSounds()}
                }
            }
        }
    }

    /**
     * Refreshes the header and the list, and hands the new sound to the player sheet if one tagged
     * "player" is shown.
     */
    override fun localSoundChanged() {
            resetLocalSound()
            /* refresh list */
            populateSoundsFromDB()
        activity?.supportFragmentManager?.let {fragmentManager ->
            fragmentManager.findFragmentByTag("player")?.let{
                fragment ->
                localSound.value?.let { sound -> (fragment as PlayerFragment).setSound(sound) }
            }
        }
        }
    /**
     * Rows can be dragged up, down and sideways; swipe directions are 0, so ItemTouchHelper never
     * swipes a row away.
     */
    inner class MyTouchCallback : ItemTouchHelper.SimpleCallback(ItemTouchHelper.DOWN or ItemTouchHelper.UP or ItemTouchHelper.START or ItemTouchHelper.END,
            0) {


        /**
         * A dragged row is dimmed to half opacity; clearView restores it.
         */
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                viewHolder?.itemView?.alpha = 0.5f
            }
        }
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.alpha = 1.0f
            endAllInteraction()
        }
        /**
         * A move is refused when it would cross the boundary between manual additions and listed
         * sounds, or go above the last read sound. For example, with manual additions at 0..2,
         * lastManualPos is 3. A move from 1 to 3 stays among them, and with lastReadAddedSound at
         * 0 it needs to > 1. A move from 6 to 5 is among the listed sounds: it needs to > 4, or to
         * > 5 once a last read listed sound is found. A move from 2 to 6 fits neither branch and
         * is refused.
         */
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val playlistAdapter = recyclerView.adapter as ArteRadioPlaylistAdapter
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition
            var lastManualPos = playlistAdapter.podcasts.indexOfFirst { it.isManualAddition }
            var canMove = false
            /* look if there is any manual addition in the list */
            if (lastManualPos != -1) {
                /* position right after the last manual addition */
                lastManualPos = playlistAdapter.podcasts.indexOfLast { it.isManualAddition } + 1
                if (to <= lastManualPos && from <= lastManualPos) {
                    /* move among the manual additions: only below the last read added sound */
                    val indexLast = playlistAdapter.podcasts.indexOfFirst { it.uuid == lastReadAddedSound?.uuid }
                    canMove = to > indexLast + 1
                } else if (to > lastManualPos + 1 && from > lastManualPos + 1) {
                    /* move among the listed sounds, below the manual additions */
                    val indexLast = playlistAdapter.podcasts.indexOfFirst { it.uuid == lastReadListedSound?.uuid }
                    if (indexLast == -1) {
                        canMove = to > lastManualPos + 1
                        logger.severe("1 - moving from $from to $to / with $canMove")
                    } else {
                        lastManualPos += 2
                        canMove = to > lastManualPos
                        logger.severe("2 - moving from $from to $to / with $canMove")
                    }
                }
            } else {
                /* no manual addition: manipulation of all sounds */
                val index =  playlistAdapter.podcasts.indexOfFirst { it.uuid == lastReadListedSound?.uuid } + 1
                /* only allowed when both positions are below the last read listed sound */
                canMove = target.adapterPosition > index && viewHolder.adapterPosition > index
            }
            return canMove
        }

        /**
         * ItemTouchHelper calls this only after onMove has returned true; it moves the item in the
         * adapter's data and animates the row.
         */
        override fun onMoved(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, fromPos: Int, target: RecyclerView.ViewHolder, toPos: Int, x: Int, y: Int) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
            val playlistAdapter = recyclerView.adapter as  ArteRadioPlaylistAdapter
            playlistAdapter.moveItem(fromPos, toPos)
            playlistAdapter.notifyItemMoved(fromPos, toPos)
        }
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }
    }

    /**
     * Returns false on every event, so scrolling, dragging and row clicks still work while it
     * watches swipes. x1 holds the x of the last touch-down.
     */
    inner class MyTouchListener : RecyclerView.OnItemTouchListener {
        var x1: Float = 0f

        override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
            logger.info("onInterceptTouchEvent : ${event.action}")
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {x1 = event.x}
                MotionEvent.ACTION_UP -> {checkSlide(x1, event)}
                MotionEvent.ACTION_CANCEL -> {checkSlide(x1, event)}
                MotionEvent.ACTION_MOVE -> {checkSlide(x1, event)}
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {
            logger.info("onTouchEvent : ${event.action}")
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            logger.warning("onRequestDisallowInterceptTouchEvent $disallowIntercept")
        }
    }

    /**
     * Links the adapter back to this fragment. It starts a drag on a given row, saves the order
     * after a drag, and keeps the set of sounds checked for removal.
     */
    inner class myListInteractionListener(private val touchHelper: ItemTouchHelper) : listInteractionListener{
        override fun startDragging(viewHolder: RecyclerView.ViewHolder) {
            touchHelper.startDrag(viewHolder)
        }

        override fun endInteraction() {
            (activity as MainActivity).track(true,
                    "éditer_liste_de_lecture",
                    "liste_de_lecture",
                    ""
                )
            // The new playlist follows the shown order. A local sound that is not a manual
            // addition is inserted right after the last manual addition: for example, with manual
            // additions at 0..1 it goes to 2, and with none it goes to 0. When there is no local
            // sound, nothing is inserted.
            val newList = DatabasePlayerlist()
            val listManual = ArrayList(viewModelPlaylistAdapter.podcasts)
            if(localSound.value?.isManualAddition == false){
                var indexLast =  listManual?.indexOfLast { it.isManualAddition} ?: -1
                localSound.value?.let { listManual?.add(indexLast + 1, it) }
            }
            newList.sounds = listManual
            /* replace list */
            (activity as SoundInteractionListener).replacePlaylist(
                newList)

        }

        /**
         * Adds or drops the sound without duplicates, and shows the delete-all button only while
         * at least one sound is checked.
         */
        override fun preRemoveFromPlaylist(sound: ContentEntity, shouldBeRemoved: Boolean) {
            if (shouldBeRemoved) {
                if (!preRemovePlaylist.contains(sound))
                    preRemovePlaylist = preRemovePlaylist.plus(listOf<ContentEntity>(sound))
            } else {
                if (preRemovePlaylist.contains(sound))
                    preRemovePlaylist = preRemovePlaylist.minus(listOf<ContentEntity>(sound))
            }
            if(preRemovePlaylist.isNotEmpty()) {
                binding.deleteAll.visibility = View.VISIBLE
            } else {
                binding.deleteAll.visibility = View.GONE
            }

        }

        override val preSelectedFromPlaylist: List<ContentEntity>
            get() = preRemovePlaylist

        }
}
