/*
 * Shows an explore screen with three lists: series in a horizontal row, trending episodes in a
 * horizontal row, and themes in a two-column grid. The three adapters are built in onAttach from
 * the host activity, which must be a MainActivity that also implements SoundInteractionListener
 * and ThemeInteractionListener. onCreateView attaches the adapters to the layout's recyclers and
 * observes the view model's LiveData, passing each emission to the matching adapter. A local-sound
 * listener is registered with the activity in onAttach and removed in onDetach, and it redraws the
 * episode list. Callers can use notifyChangeSubscriptions to redraw the series list after a short
 * delay.
 */
package fr.obbetro.arteradio.mobile.ui

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.databinding.ExplorepageFragmentBinding
import fr.obbetro.arteradio.mobile.model.v2.ArteRadioSeriesExplorer
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.DatabaseExplorerThemes
import fr.obbetro.arteradio.mobile.model.v2.HomeBlockType
import fr.obbetro.arteradio.mobile.model.v2.HomePage
import fr.obbetro.arteradio.mobile.ui.adapters.ArteRadioEpisodeAdapter
import fr.obbetro.arteradio.mobile.ui.adapters.ArteRadioSeriesExplorerAdapter
import fr.obbetro.arteradio.mobile.ui.adapters.ArteRadioThemesAdapter
import fr.obbetro.arteradio.mobile.viewmodels.ExplorepageViewModel
import java.util.logging.Logger

class ExplorePageFragment : Fragment() {
    private val logger = Logger.getLogger("ExplorePageFragment")
    private lateinit var binding: ExplorepageFragmentBinding
    /**
     * Kept as a field so onDetach removes the same instance that onAttach registered.
     */
    private var localSoundListener: LocalSoundListener? = null

    /**
     * Lazily initialize our [ExplorepageViewModel].
     */
    private val viewModel by lazy {
        // Built on first access; with no attached activity the factory argument throws, and the
        // activity is assigned to the view model only once, when the lazy value is created.
        ViewModelProvider(this, ExplorepageViewModel.Factory(activity?.application ?: throw IllegalArgumentException("You can only access the viewModel after onActivityCreated()"), activity as MainActivity))
            .get(ExplorepageViewModel::class.java).also { it.activity = activity as MainActivity }
    }

    /**
     * These lateinit adapters are set in onAttach, which runs before onCreateView binds them to
     * the recyclers.
     */
    private lateinit var viewModelSeriesExplorerAdapter: ArteRadioSeriesExplorerAdapter
    private lateinit var viewModelPodcastAdapter: ArteRadioEpisodeAdapter
    private lateinit var viewModelThemeAdapter: ArteRadioThemesAdapter


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Any local-sound change redraws every episode row, not just the affected one.
        localSoundListener = object: LocalSoundListener {
            override fun localSoundChanged() {
                viewModelPodcastAdapter.notifyDataSetChanged()
            }
        }
        (activity as? MainActivity)?.setLocalSoundListener(localSoundListener!!)

        viewModelSeriesExplorerAdapter = ArteRadioSeriesExplorerAdapter((activity as SoundInteractionListener),(activity as MainActivity))
        viewModelPodcastAdapter = ArteRadioEpisodeAdapter((activity as SoundInteractionListener),(activity as MainActivity))
        viewModelThemeAdapter = ArteRadioThemesAdapter((activity as ThemeInteractionListener))

    }

    override fun onDetach() {
        localSoundListener?.let { (activity as? MainActivity)?.removeLocalSoundListener(it) }
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
    
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater,R.layout.explorepage_fragment, container, false)
        // Using the view's lifecycle stops binding updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.series.listRecycler.adapter = viewModelSeriesExplorerAdapter
        binding.playlist.listRecycler.adapter = viewModelPodcastAdapter
        binding.allSounds.listRecycler.adapter = viewModelThemeAdapter

        binding.series.listRecycler.apply { layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) }
        binding.playlist.listRecycler.apply { layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) }
        binding.allSounds.listRecycler.apply { layoutManager = GridLayoutManager(context, 2) }

        // Observers are tied to viewLifecycleOwner, so they are dropped with the view and added
        // again on each onCreateView.
        viewModel.eventNetworkError.observe(viewLifecycleOwner, Observer<Boolean> { isNetworkError ->
            if(isNetworkError) onNetworkError()
        })

        viewModel.seriesExplorer.observe(viewLifecycleOwner, Observer<ArteRadioSeriesExplorer?> {
            it?.let {
                viewModelSeriesExplorerAdapter.series = it.series
            }
        })
        
        viewModel.homepage.observe(viewLifecycleOwner, Observer<HomePage> {
            it?.let{
                // Only the first TREND block is used; for blocks [HERO, TREND a, TREND b], the
                // adapter gets a's uuid and contents.
                val blocks = it.homeBlocks.filter { it.type == HomeBlockType.TREND }
                if(blocks.isNotEmpty()){
                    val block = it.homeBlocks.filter { it.type == HomeBlockType.TREND }[0]
                    viewModelPodcastAdapter.homeBlockUuid= block.uuid
                    // contents must be non-null or !! throws; null items inside it become empty
                    // ContentEntity objects so the adapter holds no nulls.
                    viewModelPodcastAdapter.podcasts = block.contents!!.map { it?: ContentEntity() }
                }
            }
        })

        viewModel.themes.observe(viewLifecycleOwner, Observer<DatabaseExplorerThemes?> {
            it?.let{
                // Fixed display order of the known themes, unknown ones last
                val themes = it.themes.sortedBy{
                    // sortedBy is stable, so all themes that fall to key 6 keep their incoming
                    // order.
                    when(it.uuid){
                        "e2263e03-596f-438c-ae5c-324411f6c86e" -> 0
                        "2f11a947-7fd4-4b34-8951-142672c5a654" -> 1
                        "6508bbe3-246d-45ea-ae60-6eaa3ca17e07" -> 2
                        "5a19a4df-26f7-4c12-8f15-b44277f3b439" -> 3
                        "cc4b907a-76e5-4394-b9f3-46a4e9e910b3" -> 4
                        "ff2195f8-0db1-44f3-ae83-4771ad1da5b4" -> 5
                        else -> 6
                    }
                }
                themes.forEachIndexed{
                     // Images cycle through six drawables by sorted position, so index 7 gets
                     // category_1.
                     index, it -> it.imageResourceUrl = getThemeDrawable("category_${index % 6}")
                }
                viewModelThemeAdapter.themes = themes
            }
        })
        
        binding.callback = (activity as SoundInteractionListener)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        FirebaseCrashlytics.getInstance().apply { setCustomKey("lastaction","show explorePageFragment") }
    }
    
    /**
     * Method for displaying a Toast error message for network errors.
     */
    private fun onNetworkError() {
        // isNetworkErrorShown must already hold a value; the toast shows only while it is false,
        // and onNetworkErrorShown is then called to record the display.
        if(!viewModel.isNetworkErrorShown.value!!) {
            Toast.makeText(activity, "Network Error", Toast.LENGTH_LONG).show()
            viewModel.onNetworkErrorShown()
        }
    }

    private fun getThemeDrawable(drawableName: String): String{
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + requireActivity().packageName + "/" + getDrawableResourceId(drawableName)).toString()
    }

    fun getDrawableResourceId(drawableName: String): Int {
        // getIdentifier returns 0 when no drawable has that name.
        return resources.getIdentifier(drawableName, "drawable", requireActivity().packageName)
    }

    fun notifyChangeSubscriptions(){
        val activity = activity
        // Skipped when the fragment is detached or its activity is finishing; otherwise the series
        // list is redrawn on the main thread 300 ms later.
        if(activity != null && !activity.isFinishing()) {
            Handler(Looper.getMainLooper()).postDelayed({
                viewModelSeriesExplorerAdapter.notifyDataSetChanged()
            },300)
        }
    }
}
