/*
 * Shows the detail page of one sound, with its bookmark, playlist and download state and an "also
 * listen" list that can be searched. The sound arrives as a Serializable argument, is copied into
 * soundLive in onCreate, and that same LiveData is shared with a SoundViewModel that the layout
 * binds to. onCreateView wires the controls, fills the list through reset() and observes
 * soundLive, so each new sound rechecks its bookmark and playlist state. Bookmark, playlist and
 * download checks run on Dispatchers.IO and apply their results on the main thread. The fragment
 * is registered in MainActivity's progressListeners from onAttach to onDetach.
 */
package fr.obbetro.arteradio.mobile.ui

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist

import java.io.Serializable
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.databinding.DetailFragmentBinding
import fr.obbetro.arteradio.mobile.ui.adapters.ArteRadioPlaylistAdapter
import java.util.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only the current value of soundLive is stored, so the new fragment gets its own LiveData rather
 * than the caller's. Both values must be Serializable because onCreate reads them back with
 * getSerializable. A null listSound stores null, and the fragment then keeps its default empty
 * list.
 */
fun newDetailSwipeInstance(soundLive: MutableLiveData<ContentEntity>, listSound: DatabasePlayerlist?): Fragment {
    val bundle = Bundle()
    bundle.putSerializable("listSound", listSound?.sounds as Serializable?)
    bundle.putSerializable("soundLive", soundLive.value)

    val fragment = DetailSwipeFragment()
    fragment.arguments = bundle

    return fragment
}

internal var MAX_SOUNDS = 20

/**
 * Modes for switchSummary: SWITCH toggles depending on whether the technical info is visible,
 * while EXPAND and REDUCE force one state.
 */
private const val SWITCH = 0
private const val EXPAND = 1
private const val REDUCE = 2

class DetailSwipeFragment : Fragment(), ProgressListener {
    lateinit var binding: DetailFragmentBinding
    lateinit var viewModel: SoundViewModel
    lateinit var viewModelPlaylistAdapter: ArteRadioPlaylistAdapter
    var soundLive: MutableLiveData<ContentEntity> = MutableLiveData()
    var listSound: DatabasePlayerlist? = DatabasePlayerlist()
    private val logger = Logger.getLogger("DetailSwipeFragment")

    /**
     * List shown under the related-sounds header. reset() replaces it, and the search box filters
     * from it on every keystroke.
     */
    var dynamicSoundList = DatabasePlayerlist()
    /**
     * Observing soundLive delivers its current value at once, and this flag keeps that first
     * delivery from expanding the summary.
     */
    private var firstOpening = true

    /**
     * Main-thread handler shared by the delayed update and the progress animation.
     * removeCallbacksAndMessages(null) on it drops every pending post, including animation frames.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Reuses this fragment for another sound. The argument bundle is rewritten, and setting
     * soundLive.value fires the observer from onCreateView. listSound is replaced, but the shown
     * list changes only when reset() runs.
     */
    fun updateInstance(soundLive: MutableLiveData<ContentEntity>, listSound: DatabasePlayerlist?) {
        arguments?.putSerializable(
            "soundLive",
            soundLive.value
        )
        this.soundLive.value = soundLive.value
        this.listSound = listSound
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Built in onAttach so it exists before onCreateView, where the search listener and
        // reset() use it. The activity must implement SoundInteractionListener and be a
        // MainActivity, or these casts throw.
        viewModelPlaylistAdapter =
            ArteRadioPlaylistAdapter(false, false, activity as SoundInteractionListener, null)
        (activity as MainActivity).progressListeners.add(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.viewModel = SoundViewModel()

        // Arguments take priority, and saved state is read only when no sound was passed in.
        if (arguments?.getSerializable("soundLive") != null) {
            this.soundLive.value = arguments?.getSerializable("soundLive") as ContentEntity
        } else if (savedInstanceState?.getSerializable("soundLive") != null) {
            this.soundLive.value = savedInstanceState?.getSerializable("soundLive")
                        as ContentEntity
        }
        (arguments?.getSerializable("listSound") as ArrayList<ContentEntity>?)?.let { listSound = DatabasePlayerlist(sounds = it) }
        // The view model holds this same LiveData object, so the layout and the observer below
        // always see the same sound.
        viewModel.soundLive = soundLive
        // After this, a later onCreate falls back to savedInstanceState; updateInstance writes the
        // sound back into this bundle.
        arguments?.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.detail_fragment, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.addplaylistcallback = activity as SoundInteractionListener

        // addToFavorite receives the view before its selected state is flipped. If the flip leaves
        // it unselected while the current page is TAG_MYSOUNDS, the back stack is popped, so
        // removing a bookmark from the saved-sounds page closes this detail.
        binding.bookmark.setOnClickListener {
            // on ajoute le son en favoris
            (activity as SoundInteractionListener).addToFavorite(
                viewModel.soundLive?.value,
                it
            )

            it.isSelected = !it.isSelected
            if (!it.isSelected) {
                val currentPageName = (activity as MainActivity).currentPageName
                if (currentPageName == TAG_MYSOUNDS) {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        }

        binding.readNext.setOnClickListener {
            switchSummary(SWITCH)
        }

        binding.listRecycler.adapter = viewModelPlaylistAdapter
        binding.listRecycler.layoutManager =
            LinearLayoutManager(binding.listRecycler.context, LinearLayoutManager.VERTICAL, false)

        // The keyboard action clears focus, hides the soft keyboard and returns true to consume
        // the event.
        binding.searchInput.setOnEditorActionListener { _, _, _ ->
            binding.searchInput.clearFocus()
            val imm =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.searchInput.windowToken, 0)
            true
        }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The filter always starts again from dynamicSoundList, so shortening the term widens
            // the results again. The title match ignores case: "jazz" keeps a title containing
            // "Jazz". A null or empty term restores the full list.
            override fun onTextChanged(term: CharSequence?, start: Int, before: Int, count: Int) {
                if (term == null || term.isEmpty()) {
                    viewModelPlaylistAdapter.podcasts = dynamicSoundList.sounds
                    viewModelPlaylistAdapter.notifyDataSetChanged()
                } else {
                    val filteredSoundList = mutableListOf<ContentEntity>()
                    for (sound in dynamicSoundList.sounds) {
                        if (sound.title.contains(term, true)) {
                            filteredSoundList.add(sound)
                        }
                    }
                    viewModelPlaylistAdapter.podcasts = filteredSoundList
                    viewModelPlaylistAdapter.notifyDataSetChanged()
                }
            }
        })
        // Must run after the adapter is attached to the recycler, because reset() fills the
        // adapter and sets binding fields.
        reset()

        // Fires once when observation starts, which firstOpening absorbs, and again on each new
        // value, such as one set by updateInstance.
        soundLive.observe(binding.lifecycleOwner!!, Observer {
            isSoundBookmarked()
            isSoundInPlaylist()

            // Cancels any pending update before posting a new one 100 ms later, so rapid sound
            // changes run only the last update.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(delayedUpdateRunnable(this), 100)
            if (firstOpening) {
                firstOpening = false
            } else {
                switchSummary(EXPAND)
            }
        })
        return binding.root
    }

    /**
     * The sound is removed from both the arguments and outState before the default save runs.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        logger.warning("onSaveInstanceState DetailSwipeFragment $outState")
        arguments?.remove("soundLive")

        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()

        FirebaseCrashlytics.getInstance().setCustomKey("lastaction", "show DetailSwipeFragment")
        updateReadEp()
        isSoundInPlaylist()
    }

    /**
     * Appends the sound's uuid to a ";"-separated string in shared preferences unless the string
     * already contains it. For example, "a;b" with uuid "c" becomes "a;b;c", and an empty string
     * becomes ";c". The check is a plain substring test, and commit() writes synchronously.
     */
    private fun updateReadEp() {
        val sharedPref = activity?.getSharedPreferences(
            SHARED_PREF, Context.MODE_PRIVATE
        )
        // Ajoute l'UUID aux épisodes lus
        val previouslyRead = sharedPref?.getString(SHARED_PRE_readEpisodes, "")
        // Ajout dans la liste des uuid des épisodes déjà lus
        if (sharedPref == null || soundLive.value == null)
            return
        if (!previouslyRead!!.contains(soundLive.value?.uuid ?: "no-uuid")) {
            val strBuff = StringBuilder()
            strBuff.append(previouslyRead)
            strBuff.append(";")
            strBuff.append(soundLive.value!!.uuid)

            sharedPref.edit().putString(SHARED_PRE_readEpisodes, strBuff.toString()).commit()

        }
    }

    /**
     * Collapses on REDUCE, or on SWITCH while the technical info is visible. Every other case
     * expands to up to 1000 lines. The expand branch also hides readNext.
     */
    private fun switchSummary(mode: Int) {
        if ((mode == REDUCE) or ((mode == SWITCH) and (binding.techinfo.visibility == View.VISIBLE))) {
            binding.summary.setMaxLines(3)
            binding.techinfo.visibility = View.GONE
            binding.techinfoSeparator.visibility = View.GONE
            binding.readNext.text = "Lire la suite"

        } else {
            binding.summary.setMaxLines(1000)
            binding.techinfo.visibility = View.VISIBLE
            binding.techinfoSeparator.visibility = View.VISIBLE
            binding.readNext.text = "Masquer"
            binding.readNext.visibility = View.GONE
        }
    }

    /**
     * Returns at once when the fragment is not added. A null result from the IO step leaves
     * isDownloaded false.
     */
    fun isSoundDownloaded() {
        if (!isAdded) {
            return
        }
        lifecycleScope.launch {
            var isDownloaded = false
            withContext(Dispatchers.IO) {
                checkDownloadedOnIo(this@DetailSwipeFragment)
            }?.also { isDownloaded = it }

            withContext(Dispatchers.Main) {
                applyDownloadedOnMain(this@DetailSwipeFragment, isDownloaded)
            }
        }
    }

    /**
     * Starts only while progress is exactly 0, so a download that is already animating or finished
     * is not restarted.
     */
    fun startDownloadAnimation() {
        if (viewModel.dlProgress.value != null && viewModel.dlProgress.value == 0)
            startProgressAnimation(100)
    }

    /**
     * Posts the runnable built by progressAnimationRunnable on the main handler with a 2000 ms
     * duration. Any later post to that handler that clears callbacks stops the animation.
     */
    private fun startProgressAnimation(targetProgress: Int) {
        val startTime = System.currentTimeMillis()
        val duration: Long = 2000
        val progressAnimation = progressAnimationRunnable(startTime, duration, targetProgress, this)
        handler.post(progressAnimation)
    }

    /**
     * Called on resume and on each new sound. A null answer from the IO step counts as not in the
     * playlist.
     */
    fun isSoundInPlaylist() {
        lifecycleScope.launch {
            var isInPlaylist = false
            withContext(Dispatchers.IO) {
                checkInPlaylistOnIo(this@DetailSwipeFragment)
            }?.also { isInPlaylist = it }

            withContext(Dispatchers.Main) {
                applyInPlaylistOnMain(this@DetailSwipeFragment, isInPlaylist)
            }
        }
    }

    /**
     * Same pattern as the playlist check: query on IO, apply on Main, and treat null as not
     * bookmarked.
     */
    fun isSoundBookmarked() {
        lifecycleScope.launch {
            var isBookmarked = false

            withContext(Dispatchers.IO) {
                checkBookmarkedOnIo(this@DetailSwipeFragment)
            }?.also { isBookmarked = it }

            withContext(Dispatchers.Main) {
                applyBookmarkedOnMain(this@DetailSwipeFragment, isBookmarked)
            }
        }
    }

    fun swipeToTop() {
        binding.scroller.smoothScrollTo(0, 0)
    }

    /**
     * Chooses the list in this order: the sound's associatedPlaylist, then the listSound passed
     * in, then a background load of its series or related contents. dlProgress is reset to 0
     * unless it already reached 100. updateReadEp runs in every branch, early in the second
     * because of its return.
     */
    fun reset() {
        if (viewModel.dlProgress.value == null || viewModel.dlProgress.value != 100) {
            viewModel.dlProgress.value = 0
        }
        this.dynamicSoundList = DatabasePlayerlist()

        if (!(viewModel.soundLive?.value?.associatedPlaylist.isNullOrEmpty())) {
            this.dynamicSoundList.sounds.addAll(viewModel.soundLive?.value?.associatedPlaylist!!)
            binding.progressLoader.visibility = View.GONE

            binding.soundList = dynamicSoundList
            viewModelPlaylistAdapter.podcasts = dynamicSoundList.sounds
            viewModelPlaylistAdapter.notifyDataSetChanged()
        } else if (listSound != null && listSound!!.sounds.isNotEmpty()) {
            binding.soundList = listSound
            // Here dynamicSoundList becomes the same object as listSound rather than a copy.
            this.dynamicSoundList = listSound!!
            binding.progressLoader.visibility = View.GONE
            viewModelPlaylistAdapter.podcasts = listSound!!.sounds
            viewModelPlaylistAdapter.notifyDataSetChanged()
            updateReadEp()
            return
        } else {
            binding.soundList = dynamicSoundList

            // The load runs in lifecycleScope, so it is cancelled with the fragment's lifecycle.
            // The list is not handed to the adapter until updateListOnMain runs.
            lifecycleScope.launch {
                val containingCollection = viewModel.soundLive?.value?.containingCollection
                if (containingCollection != null) {
                    // Do the first loading in background
                    withContext(Dispatchers.IO) {
                        loadCollectionOnIo(
                            containingCollection,
                            this@DetailSwipeFragment
                        )
                    }
                } else if (viewModel.soundLive?.value?.allRelatedContentUuids != null) {
                    // Starts with the first related contents already held by the sound, then
                    // loadRelatedOnIo adds the rest.
                    this@DetailSwipeFragment.dynamicSoundList = DatabasePlayerlist()
                    viewModel.soundLive?.value?.firstRelatedContents?.also {
                        this@DetailSwipeFragment.dynamicSoundList.sounds.addAll(it)
                    }
                    withContext(Dispatchers.IO) {
                        loadRelatedOnIo(this@DetailSwipeFragment)
                    }
                }
                // Visibility is decided after the load finishes. The search box stays hidden in
                // both cases, and an empty list also hides the recycler and its header.
                if (dynamicSoundList.sounds.size == 0) {
                    binding.listRecycler.visibility = View.GONE
                    binding.searchInput.visibility = View.GONE
                    binding.alsoListen.visibility = View.GONE
                } else {
                    binding.listRecycler.visibility = View.VISIBLE
                    binding.searchInput.visibility = View.GONE
                    binding.alsoListen.visibility = View.VISIBLE
                }
                // Do the processing on the UI thread
                withContext(Dispatchers.Main) {
                    updateListOnMain(this@DetailSwipeFragment)
                }
            }
        }

        updateReadEp()
    }

    /**
     * Hides the activity's bottom sheet when that layout exists, and unregisters from
     * progressListeners so MainActivity stops calling this fragment.
     */
    override fun onDetach() {
        val bottomSheetLayout =
            activity?.findViewById<RelativeLayout>(R.id.bottom_sheet_parent)
        if (bottomSheetLayout != null) {
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        (activity as MainActivity).progressListeners.remove(this)

        super.onDetach()
    }

    override fun updatePlayButton(state: Int?) {
        // Playing and buffering count as playing. The view is written only when the value changes.
        val isActuallyPlaying: Boolean = (state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING)
        if (binding.sonjourPlay.isPlaying != isActuallyPlaying) {
            binding.sonjourPlay.isPlaying = isActuallyPlaying
        }
        // when playback stops, reset the add-to-playlist button
        if (state == PlaybackStateCompat.STATE_NONE || state == PlaybackStateCompat.STATE_STOPPED) {
            // The check runs again inside the posted block, because the fragment can detach or
            // lose its view between the post and its run.
            if (isAdded && activity != null && this::binding.isInitialized && binding.root.parent != null) {
                requireActivity().runOnUiThread {
                    if (isAdded && activity != null && this::binding.isInitialized && binding.root.parent != null) {
                        binding.addPlaylist.text = "Ajouter"
                        binding.addPlaylist.isSelected = false
                        binding.addPlaylist.invalidate()
                        binding.addPlaylist.requestLayout()

                    } else {
                        logger.warning("UI invalide même dans runOnUiThread, on annule")
                    }
                }
            } else {
                logger.warning("Fragment détaché ou vue non valide, on annule la mise à jour UI")
            }
        }
    }

    /**
     * Progress updates are accepted from MainActivity but ignored here.
     */
    override fun updateProgress(progress: Int) {
    }

    override fun updateProgress(progress: Int, updateSeekBar: Boolean) {
    }
}
