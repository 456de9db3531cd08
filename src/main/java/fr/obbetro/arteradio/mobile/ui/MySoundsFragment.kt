/*
 * Shows the user's subscriptions in a three-column grid, along with bookmarked, in-progress and
 * downloaded sounds and a reading-list count. Each list comes from a MySoundsViewModel LiveData
 * and is pushed into the subs adapter or a data-binding variable. On the first subscription
 * emission, and whenever the read-episodes preference changes while the fragment is resumed,
 * refreshDataFromRepository reloads every subscription's episodes on the IO dispatcher, saves it,
 * and redraws only the grid cells whose unread count changed. The adapter is built in onAttach,
 * which runs before onCreateView, so it exists when the grid is set up.
 */
package fr.obbetro.arteradio.mobile.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.database.getDatabase
import fr.obbetro.arteradio.mobile.databinding.MysoundsFragmentBinding
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist
import fr.obbetro.arteradio.mobile.model.v2.DatabaseSubs
import fr.obbetro.arteradio.mobile.network.CancelledException
import fr.obbetro.arteradio.mobile.network.NoConnectivityException
import fr.obbetro.arteradio.mobile.network.VersionException
import fr.obbetro.arteradio.mobile.repository.getNextSounds
import fr.obbetro.arteradio.mobile.ui.adapters.ArteRadioSubsAdapter
import fr.obbetro.arteradio.mobile.viewmodels.MySoundsViewModel
import java.util.concurrent.CancellationException
import java.util.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MySoundsFragment: Fragment(), SharedPreferences.OnSharedPreferenceChangeListener{
    lateinit var binding: MysoundsFragmentBinding
    lateinit var viewModelSubsAdapter: ArteRadioSubsAdapter
    /**
     * Only the first subscription emission triggers a refresh. Because this is a fragment field,
     * recreating the view does not reset it.
     */
    private var isFirstUpdate = true

    val logger = Logger.getLogger("ExplorePageFragment")

    /**
     * The ViewModel is created on first access and scoped to this fragment. Accessing it while no
     * activity is attached throws.
     */
    val viewModel: MySoundsViewModel by lazy {
        val activity = this.activity
            ?: throw IllegalArgumentException("You can only access the viewModel after onActivityCreated()")
        ViewModelProvider(this, MySoundsViewModel.Factory(activity as AppCompatActivity)).get(MySoundsViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement SoundInteractionListener, or attaching fails with a
        // ClassCastException.
        viewModelSubsAdapter = ArteRadioSubsAdapter(activity as SoundInteractionListener, activity as Context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onResume() {
        super.onResume()

        FirebaseCrashlytics.getInstance().setCustomKey("lastaction", "show MySoundsFragment")


        context?.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE)?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        super.onPause()
        context?.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE)?.unregisterOnSharedPreferenceChangeListener(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.mysounds_fragment,
            container,
            false
        )
        // Binding to the view's lifecycle stops observers and bound LiveData when the view is
        // destroyed, even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.subscriptions.listRecycler.apply {
            adapter = viewModelSubsAdapter
            layoutManager = GridLayoutManager(this.context, 3, RecyclerView.VERTICAL, false)
            val spacingInPixels = resources.getDimensionPixelSize(R.dimen.spacing)
            addItemDecoration(GridSpacingItemDecoration(3, spacingInPixels, false))
        }

        viewModel.subsLiveData.observe(viewLifecycleOwner, Observer {
            viewModelSubsAdapter.subs = it
            if(isFirstUpdate){
                isFirstUpdate=false
                refreshDataFromRepository(it)
            }
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

            val screenWidth = displayMetrics.widthPixels
            val lp = binding.subscriptions.listRecycler.layoutParams
            // Gives the grid a fixed height of about one screen-third plus 50 px per row, with
            // rows = size/3 + 1. For example, width 1080 px and 7 subscriptions give
            // (360+50)*(2+1) = 1230 px.
            lp.height = ((screenWidth/3)+50) * (it.size/3 + 1)
            binding.subscriptions.listRecycler.layoutParams = lp
        })

        viewModel.bookmarksLiveData.observe(viewLifecycleOwner, Observer { it ->
            val playerlist = DatabasePlayerlist()
            // Inserting at index 0 reverses the list, so the last bookmark is shown first.
            // Bookmarks with a null sound are skipped.
            it.forEach{ it.sound?.let { playerlist.sounds.add(0, it)} }
            binding.favorites = playerlist
        })

        viewModel.continueLiveData.observe(viewLifecycleOwner, Observer { it ->
            val playerlist = DatabasePlayerlist()
            it.forEach{
                val sound = it.sound
                // Copies the stored progress onto the sound so the bound view can display it.
                sound.currentProgress = it.progress
                playerlist.sounds.add(0, sound) }
            binding.inProgress = playerlist
        })
        viewModel.downloadLiveData.observe(viewLifecycleOwner, Observer { it ->
            val playerlist = DatabasePlayerlist()
            it.forEach{ val sound = it.sound
                // Downloads are shown with their progress forced to 0.
                sound.currentProgress = 0
                playerlist.sounds.add(0, sound) }
            binding.downloads = playerlist
        })

        // Counts the upcoming sounds off the main thread. If a last-read sound is null, the string
        // template yields "id_null".
        lifecycleScope.launch {
            var nextSounds = listOf<ContentEntity>()
            withContext(Dispatchers.IO) {
                val lastReadAddedId =  "id_" + lastReadAddedSound?.uuid
                val lastReadListedId =  "id_" + lastReadListedSound?.uuid
                nextSounds = getNextSounds(lastReadAddedId, lastReadListedId, activity as AppCompatActivity)
            }

            withContext(Dispatchers.Main){
                // The count shown is one more than the number of next sounds: 4 next sounds
                // display 5.
                binding.playListNumber = nextSounds.size + 1
            }
        }


        binding.callback = activity as SoundInteractionListener

        // Assumes the host is MainActivity; any other activity makes this click throw a
        // ClassCastException.
        binding.params.setOnClickListener(View.OnClickListener {
            (activity as MainActivity).openMyParamsPage()

        })
        binding.readinglistContainer.setOnClickListener(View.OnClickListener {
            (activity as SoundInteractionListener).openPlayerlistFullScreen()
            (activity as MainActivity)?.track(true, "liste_de_lecture_mes_sons", "Mes sons", "")

        })

        return binding.root
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when(key){
            // Only the read-episodes key triggers a refresh; other keys are ignored. The adapter's
            // own list is passed, so loop indices match adapter positions.
            SHARED_PRE_readEpisodes -> {
                refreshDataFromRepository(viewModelSubsAdapter.subs)

            }
        }
    }

    // Refreshes the episodes of each subscription and redraws the items whose unread count changed
    fun refreshDataFromRepository(subsList: List<DatabaseSubs>) {

        lifecycleScope.launch {
            val changedPositions = ArrayList<Int>()
            withContext(Dispatchers.IO) {
                // If the fragment is already detached, changedPositions stays empty and nothing is
                // redrawn.
                if (!isAdded || context == null) return@withContext
                // The index is later used as an adapter position, so subsList must be in the
                // adapter's order, as viewModelSubsAdapter.subs is.
                subsList.forEachIndexed {position, sub ->
                    val oldUnread = sub.serieDetails.unread
                    // Each subscription has its own try block, so a failure on one does not stop
                    // the rest. java.util.concurrent.CancellationException is the type behind
                    // coroutine cancellation, so cancellation here is swallowed silently.
                    try {
                        viewModel.refreshOneSubsEpisodes(requireContext(), sub)

                    } catch (noConnection: NoConnectivityException) {
                        logger.warning("no network in refreshDataFromRepository")
                    } catch (outdatedVersion: VersionException) {
                        logger.warning("need application update")
                    } catch (cancelled: CancelledException) {

                    } catch (cancelled: CancellationException) {

                    } catch (exception: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }
                    // The fragment can detach while the loop runs. Re-checking avoids
                    // requireContext throwing. The sub is saved even when its refresh failed.
                    if (isAdded && context != null) {
                        getDatabase(requireContext()).subsDao.insert(sub)
                    }

                    //refreshing old infos if need to
                    if (oldUnread != sub.serieDetails.unread) {
                        changedPositions.add(position)
                    }
                }
            }

            withContext(Dispatchers.Main) {

                // Redraws each changed cell on its own instead of rebinding the whole grid. The
                // attachment check is repeated because detachment may happen between the two
                // dispatcher switches.
                changedPositions.forEach {

                    logger.severe("refreshing abo $it")
                    if (isAdded && context != null) {
                        viewModelSubsAdapter.notifyItemChanged(it)
                    }
                }


            }
        }

    }



}
