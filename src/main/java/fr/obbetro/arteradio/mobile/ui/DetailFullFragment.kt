/*
 * Shows the detail screen of one serie, with a list of its episodes that loads more as the user
 * scrolls to the bottom and that a search field filters by title. The serie comes in through the
 * arguments built by newDetailFullInstance and is read in onCreate. onCreateView then seeds the
 * list from the serie's first episodes and sets up the listeners. listSound holds the last loaded
 * batch and is both the cursor for the next page and the source for search. Preference and
 * playback listeners are added and removed in paired lifecycle callbacks.
 */
package fr.obbetro.arteradio.mobile.ui

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import android.content.Context
import android.content.SharedPreferences
import android.support.v4.media.session.PlaybackStateCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.databinding.DetailFragmentFullBinding
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist
import fr.obbetro.arteradio.mobile.model.v2.DatabaseSubs
import fr.obbetro.arteradio.mobile.repository.getSub
import fr.obbetro.arteradio.mobile.services.ContentEntityGetterHelper
import fr.obbetro.arteradio.mobile.ui.adapters.ArteRadioPlaylistAdapter
import java.util.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Packs the serie and the current value of soundLive into a Bundle as Serializable entries, so
 * both must be serializable; onCreate reads the serie back under the same key.
 */
public fun newDetailFullInstance(
    soundLive: MutableLiveData<ContentEntity>,
    serie: ContentEntity
): DetailFullFragment
{
    val args = Bundle()
    args.putSerializable("serie", serie)
    args.putSerializable("soundLive", soundLive.value)

    val fragment = DetailFullFragment()
    fragment.arguments = args
    return fragment
}

class DetailFullFragment : Fragment(), SharedPreferences.OnSharedPreferenceChangeListener,
    ProgressListener {


    private lateinit var viewModel: SoundViewModel

    // Adapter for podcast list displayed in detailscreen after user click on an item

    lateinit var viewModelPlaylistAdapter: ArteRadioPlaylistAdapter

    private lateinit var binding: DetailFragmentFullBinding
    var serie: ContentEntity? = null
    private var isLoading = false
    /**
     * Step size for paging; see loadMoreSounds for how many items one page really holds.
     */
    private val PAGE_SIZE = 10
    private val soundLive: MutableLiveData<ContentEntity> = MutableLiveData()
    /**
     * Builds the adapter here because onCreate already writes a flag on it. The host must be a
     * MainActivity that is also a SoundInteractionListener, or the casts throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelPlaylistAdapter = ArteRadioPlaylistAdapter(
            false,
            false,
            activity as SoundInteractionListener,
            null
        )
        (activity as MainActivity).progressListeners.add(this)
    }

    /**
     * Removes the listener added in onAttach, so the activity stops sending progress to a detached
     * fragment.
     */
    override fun onDetach() {
        (activity as MainActivity).progressListeners.remove(this)
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Records this screen as the last action, so crash reports show where the user was.
        FirebaseCrashlytics.getInstance().setCustomKey(
            "lastaction",
            "show DetailFullFragment"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Episodes of the most recent batch. It is the search source when a serie is set, and its last
     * uuid marks where the next page starts.
     */
    val listSound = DatabasePlayerlist()
    val logger = Logger.getLogger(DetailFullFragment::class.java.simpleName)

    /**
     * Search source used only when no serie is set.
     */
    private val dynamicSoundList = DatabasePlayerlist()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = SoundViewModel()
        // The arguments take priority over the saved state; if neither has the key, serie stays
        // null.
        if (arguments?.getSerializable("serie") != null) {
            serie = arguments?.getSerializable("serie") as ContentEntity
        } else if (savedInstanceState?.getSerializable("serie") != null) {
            serie = savedInstanceState.getSerializable("serie") as ContentEntity
        }

        // True only when the title is exactly one of these three strings. A null serie gives
        // false, since the null-safe equals compares a null receiver with a non-null string.
        viewModelPlaylistAdapter.isProfileOrASuivre = serie?.title.equals(
            "Profils"
        ) || serie?.title.equals(
            "A suivre"
        ) || serie?.title.equals(
            "Fermez les yeux"
        )

        if (arguments?.getSerializable("listSound") != null) {
            listSound?.sounds = arguments?.getSerializable("listSound") as ArrayList<ContentEntity>
        } else if (savedInstanceState?.getSerializable("listSound") != null) {
            listSound?.sounds =
                savedInstanceState?.getSerializable("listSound") as ArrayList<ContentEntity>
        }

        // The view model's playing item starts as the serie's first episode, or null when there is
        // no serie.
        viewModel.soundLive = MutableLiveData(serie?.firstEpisode)
        // Empties the arguments once they have been read, so the entries are not read again from
        // them.
        arguments?.clear()

    }


    /**
     * Fetches the next page of episodes after the last loaded one and appends it to the adapter.
     * It stops early when there is no serie or when the batch already holds as many episodes as
     * the serie has uuids.
     */
    private fun loadMoreSounds() {

        if (serie == null) {
            return
        }
        if (listSound.sounds.size >= serie!!.allEpisodesUuids.size) {
            return
        }

        lifecycleScope.launch {
            var soundList = DatabasePlayerlist()
            withContext(Dispatchers.IO) {
                try {

                    isLoading = true
                    // With 25 uuids and the last loaded episode at index 9, the start is 10 and
                    // the end is min(20, 24) = 20. The inclusive loop then asks for 11 uuids. If
                    // the last uuid is not found, indexOf gives -1 and paging starts at 0. An
                    // empty list makes last() throw, and the catch below handles it.
                    val startIndex =
                        serie!!.allEpisodesUuids.indexOf(listSound.sounds.last().uuid) + 1
                    var endIndex = (startIndex + PAGE_SIZE).coerceAtMost(
                        serie!!.allEpisodesUuids.size -1
                    )

                    if (startIndex >= serie!!.allEpisodesUuids.size) {
                        ContentEntityGetterHelper.isLoading = false
                        return@withContext
                    }
                    if (serie == null) {

                        return@withContext
                    }
                    val episodes: ArrayList<ContentEntity> = ArrayList<ContentEntity>()

                    for (i in startIndex..endIndex) {
                        val uuid: String = serie!!.allEpisodesUuids[i]
                        // Fetches each episode one at a time on the IO dispatcher. Episodes that
                        // come back null are skipped, so a page can be shorter than the range.
                        val episode: ContentEntity? = ContentEntityGetterHelper.getSoundsPlayInfoByUuid(uuid,activity as MainActivity)

                        if (episode != null)
                        {
                            episodes.add(episode)
                        }
                    }

                    soundList?.sounds?.addAll(episodes)


                } catch (e: Exception) {
                    // Any failure leaves soundList empty, so the main-thread step below still runs
                    // and clears the loader.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    logger.severe("Unknown Error when retrieving serie details : get serie details for ${serie?.uuid}")
                }
            }

            withContext(Dispatchers.Main) {
                // Replaces listSound with just this page, which moves the cursor forward. The
                // adapter keeps the earlier items because its list is copied and extended instead.
                listSound?.sounds = soundList?.sounds!!
                binding.progressLoader.visibility = View.GONE
                binding.apply {
                    // Update RecyclerView
                    val newList = viewModelPlaylistAdapter.podcasts.toMutableList()
                    newList.addAll(listSound.sounds)
                    viewModelPlaylistAdapter.podcasts = newList
                    viewModelPlaylistAdapter.notifyDataSetChanged()


                }
                // Reset loading flag
                isLoading = false
            }
        }
    }



    override fun onSaveInstanceState(outState: Bundle) {
        logger.warning("onSaveInstanceState DetailFullFragment $outState")
        // Empties the bundle before the superclass fills it, so nothing put there earlier reaches
        // the saved state.
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.detail_fragment_full, container, false
        )

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@DetailFullFragment.viewModel
            addplaylistcallback = this@DetailFullFragment.activity as SoundInteractionListener
            // Binds the serie only when it is set; otherwise the binding keeps its previous value.
            if (this@DetailFullFragment.serie != null) binding.serie = this@DetailFullFragment.serie
        }
        checkSubsOrBookmarks()

        // Set adapter
        val listRecycler = binding.listRecycler
        listRecycler.adapter = viewModelPlaylistAdapter
        listRecycler.layoutManager =
            LinearLayoutManager(
                listRecycler.context, RecyclerView.VERTICAL, false
            )

        // On the keyboard's action key, drops focus and hides the soft keyboard; returning true
        // consumes the event.
        binding.searchInput.setOnEditorActionListener(TextView.OnEditorActionListener { _, _, _ ->
            binding.searchInput.clearFocus()
            val imm = context?.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(
                binding.searchInput.windowToken, 0
            )
            true
        })
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // The match is case-insensitive and uses contains on the title, so "nuit" matches
                // "La Nuit". Clearing the field empties the list rather than restoring the earlier
                // one.
                if (s != null && s.isNotEmpty()) {
                    val filteredSounds = mutableListOf<ContentEntity>()
                    var shownSounds = if (serie!=null) listSound.sounds else dynamicSoundList.sounds
                    shownSounds?.let {
                        for (sound in it) {
                            if (sound.title.contains(s, true)) {
                                filteredSounds.add(sound)
                            }
                        }
                        viewModelPlaylistAdapter.podcasts = filteredSounds

                        viewModelPlaylistAdapter.notifyDataSetChanged()
                    }
                } else {
                    viewModelPlaylistAdapter.podcasts = emptyList()
                    viewModelPlaylistAdapter.notifyDataSetChanged()
                }
                if (serie != null) {
                    viewModelPlaylistAdapter.notifyDataSetChanged()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Seeds the batch from the serie's first episodes only when nothing is loaded yet, so that
        // data is not loaded twice.
        if (!serie?.firstEpisodes.isNullOrEmpty() && listSound.isEmpty()) {
            listSound.sounds = ArrayList(serie!!.firstEpisodes)
        }


        if (listSound.sounds.isNotEmpty()) {
            binding.soundList = listSound
            binding.progressLoader.visibility = View.GONE
            viewModelPlaylistAdapter.podcasts = listSound.sounds
            viewModelPlaylistAdapter.notifyDataSetChanged()
        }


        // Checks the subscription state again each time this fragment's soundLive changes, while
        // the view's lifecycle is active.
        soundLive.observe(binding.lifecycleOwner!!, object : Observer<ContentEntity> {
            override fun onChanged(value: ContentEntity?) {
                checkSubsOrBookmarks()
            }

        })

        binding.backButton.setOnClickListener {
            (activity as MainActivity).onBackPressed()
        }

        // Pages only while no load is running, which keeps several scroll events from starting
        // overlapping fetches.
        binding.detailsScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (!isLoading) {
                // Fires when the list's bottom edge lines up with the bottom of the visible area.
                // For example, with a bottom of 2000, a height of 800 and a scroll of 1200, the
                // difference is 0, which is exactly at the end.
                if ((binding.listRecycler.bottom - (v.height + scrollY)) == 0) {
                    loadMoreSounds()
                }
            }
        })


        return binding.root
    }

    /**
     * Looks up a subscription for the serie's uuid and, when present, for its legacy id, using the
     * IO dispatcher. It then marks the subscribe button selected if either is found. With no serie
     * or no activity, both stay null and the button shows as unselected.
     */
    private fun checkSubsOrBookmarks() {
        lifecycleScope.launch {
            var subs: DatabaseSubs? = null
            var subsLegacy: DatabaseSubs? = null
            withContext(Dispatchers.IO) {
                serie?.let {
                    if (activity != null) {
                        subs = getSub(
                            it.uuid,
                            activity as MainActivity
                        )
                        subsLegacy = it.legacyId?.let { legacyId ->
                            getSub(
                                legacyId, activity as MainActivity
                            )
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    binding.subscribe.updateSelectedStatus(
                        (subs != null || subsLegacy != null)
                    )
                }
            }
        }
    }

    /**
     * Listens for preference changes only between onStart and onStop, in pair with the unregister
     * call below.
     */
    override fun onStart() {
        super.onStart()
        val pref = context?.getSharedPreferences(
            SHARED_PREF, Context.MODE_PRIVATE
        )
        pref?.registerOnSharedPreferenceChangeListener(this)

    }

    override fun onStop() {
        super.onStop()
        val pref = context?.getSharedPreferences(
            SHARED_PREF, Context.MODE_PRIVATE
        )
        pref?.unregisterOnSharedPreferenceChangeListener(this)

    }

    /**
     * On a change to the read-episodes key, marks the first unread episode whose uuid appears in
     * the stored string and redraws that row. The loop then stops, so one change updates at most
     * one row. The match is a substring test on the whole stored string.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key.equals(SHARED_PRE_readEpisodes)) {
            val strReadUUIDs = sharedPreferences?.getString(key, "")
            for (i in 0 until viewModelPlaylistAdapter.podcasts.size) {
                val episode: ContentEntity = viewModelPlaylistAdapter.podcasts[i]
                if (!episode.read && strReadUUIDs?.contains(episode.uuid) ?: false) {
                    episode.read = true
                    viewModelPlaylistAdapter.notifyItemChanged(i)
                    break
                }
            }
        }

    }

    /**
     * Buffering counts as playing, so the button does not flicker between states. The binding is
     * written only when the value differs.
     */
    override fun updatePlayButton(state: Int?) {
        val isPlaying = state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING
        if (binding.sonjourPlay?.isPlaying != isPlaying) {
            binding.sonjourPlay.isPlaying = isPlaying
        }

    }

    override fun updateProgress(progress: Int) {
    }

    override fun updateProgress(progress: Int, updateSeekBar: Boolean) {

    }
}
