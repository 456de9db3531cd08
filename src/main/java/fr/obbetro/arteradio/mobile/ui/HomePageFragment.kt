/*
 * Builds the home screen from the home page data published by the view model. Each time that data
 * changes, the fragment clears a container and adds one horizontal list for every home block that
 * has content, choosing the layout and adapter by block type. The first banner block is bound
 * separately as the featured sound. The same blocks are then walked a second time to gather a
 * default playlist, which is handed to the hosting MainActivity. While attached, the fragment is
 * registered in the activity's progress listeners so that playback state changes can toggle the
 * banner's play button.
 */
package fr.obbetro.arteradio.mobile.ui

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.databinding.HomepageFragmentBinding
import fr.obbetro.arteradio.mobile.databinding.ListEpisodeWithInfoBinding
import fr.obbetro.arteradio.mobile.databinding.ListWithTitleBinding
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist
import fr.obbetro.arteradio.mobile.model.v2.HomeBlockType
import fr.obbetro.arteradio.mobile.ui.adapters.ArteRadioEpisodeAdapter
import fr.obbetro.arteradio.mobile.ui.adapters.ArteRadioPodcastAdapter
import fr.obbetro.arteradio.mobile.ui.adapters.ArteRadioSeriesAdapter
import fr.obbetro.arteradio.mobile.viewmodels.HomepageViewModel

import java.util.logging.Logger

/**
 * The host must be a MainActivity that also implements SoundInteractionListener; otherwise every
 * cast to either type below throws ClassCastException.
 */
class HomePageFragment : Fragment(), ProgressListener {

    /**
     * Used only for warnings about block types that have no handling.
     */
    private val logger = Logger.getLogger("HomePageFragment")
    private lateinit var binding: HomepageFragmentBinding

    /**
     * Created on first access, which happens in onCreateView; requireNotNull throws
     * IllegalStateException with the given message if the fragment has no activity at that point.
     * ViewModelProvider can return an instance that outlived a previous activity, so the also
     * block reassigns activity to the current MainActivity.
     */
    private val viewModel by lazy {
        val activity = requireNotNull(this.activity) {
            "You can only access the viewModel after onActivityCreated()"
        }

        ViewModelProvider(
            this, HomepageViewModel.Factory(activity.application, activity as MainActivity)
        )
            .get(HomepageViewModel::class.java).also { it.activity = activity as MainActivity }
    }
    /**
     * A plain field, so the tap count starts again from zero whenever the fragment instance is
     * recreated.
     */
    private var fcmShowCounter = 0

    /**
     * Registering here lets the activity call updatePlayButton, which may happen before
     * onCreateView has produced a binding.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as MainActivity).progressListeners.add(this)
    }

    /**
     * Removal runs before super.onDetach, while activity still resolves to the host.
     */
    override fun onDetach() {
        (activity as MainActivity).progressListeners.remove(this)
        super.onDetach()
    }

    /**
     * Adds nothing beyond the superclass; all setup happens in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.homepage_fragment,
            container,
            false
        )
        // Layout bindings and the observers below follow the view's lifecycle, so they stop when
        // the view is destroyed and are registered afresh on each onCreateView.
        binding.lifecycleOwner = viewLifecycleOwner

        // Observer les erreurs réseau
        viewModel.eventNetworkError.observe(viewLifecycleOwner) { isNetworkError ->
            if (isNetworkError) onNetworkError()
        }

        // Easter egg FCM
        binding.firebaseId.setOnClickListener {
            // Starting from 0, the eleventh tap gives 11, which is greater than 10, so the field
            // becomes visible and stays visible for later taps.
            fcmShowCounter++
            if (fcmShowCounter > 10) binding.firebaseId.visibility = View.VISIBLE
        }

        // Observer les Classics
        viewModel.classics.observe(viewLifecycleOwner) { classics ->
        }

        // Observer la page d'accueil
        viewModel.homepage.observe(viewLifecycleOwner) { homepageResponse ->
            homepageResponse?.let { page ->
                // Mettre à jour le token FCM
                binding.firebaseId.setText((activity as MainActivity).token, TextView.BufferType.EDITABLE)

                // Son du jour (banner)
                val bannerBlocks = page.homeBlocks.filter { it.type == HomeBlockType.BANNER }
                // If the page has several banner blocks, only the first is used; with none, the
                // sound and its uuid are bound to null.
                val bannerBlock = bannerBlocks.firstOrNull()
                binding.sound = bannerBlock?.content
                binding.homeblockSonjourUuid = bannerBlock?.uuid

                // Générer les sections dynamiquement
                val inflater = LayoutInflater.from(requireContext())
                val containerLayout = binding.dynamicBlocksContainer

                // The observer runs on every homepage emission, so the old sections are removed
                // first to avoid stacking duplicates.
                containerLayout.removeAllViews()
                // Sections are added in the same order as page.homeBlocks.
                for (block in page.homeBlocks) {
                    if (block.type == HomeBlockType.BANNER) continue

                    // Skip if no content
                    val hasContent = when (block.type) {
                        // List-based types need a non-empty contents list, while the focus types
                        // need non-empty firstEpisodes; any other type yields false. For example,
                        // a TREND block whose contents is an empty list is skipped entirely, title
                        // included.
                        HomeBlockType.WEEKLY_HIGHLIGHT,
                        HomeBlockType.PODCASTS_HIGHLIGHT,
                        HomeBlockType.CUSTOM_HIGHLIGHT,
                        HomeBlockType.TREND,
                        HomeBlockType.RANDOM_SOUND -> !block.contents.isNullOrEmpty()
                        HomeBlockType.FOCUS_COLLECTION,
                        HomeBlockType.FOCUS_PLAYLIST -> !block.content?.firstEpisodes.isNullOrEmpty()
                        else -> false
                    }

                    // A skipped block adds neither a title nor a spacer.
                    if (!hasContent) continue

                    when (block.type) {
                        HomeBlockType.WEEKLY_HIGHLIGHT -> {
                            // Each section is inflated detached and added only after its title,
                            // adapter and layout manager are set.
                            val sectionBinding = ListWithTitleBinding.inflate(inflater, containerLayout, false)
                            sectionBinding.title = block.title
                            // Tags the adapter with the uuid of the block its items came from.
                            val adapter = ArteRadioPodcastAdapter((activity as SoundInteractionListener))
                                .also { it.homeBlockUuid = block.uuid }
                            // The fallback to an empty list only covers null; hasContent has
                            // already ruled out empty contents.
                            adapter.podcasts = block.contents ?: emptyList()
                            sectionBinding.listRecycler.adapter = adapter
                            // A horizontal manager makes each section scroll sideways inside the
                            // vertical container.
                            sectionBinding.listRecycler.layoutManager = LinearLayoutManager(
                                context, LinearLayoutManager.HORIZONTAL, false
                            )
                            containerLayout.addView(sectionBinding.root)
                        }

                        HomeBlockType.FOCUS_COLLECTION -> {
                            val sectionBinding = ListWithTitleBinding.inflate(inflater, containerLayout, false)
                            sectionBinding. title = block.title
                            // The activity is passed twice, once as the interaction listener and
                            // once as MainActivity.
                            val adapter = ArteRadioEpisodeAdapter((activity as SoundInteractionListener), (activity as MainActivity))
                                .also { it.homeBlockUuid = block.uuid }
                            adapter.podcasts = block.content?.firstEpisodes ?: emptyList()
                            sectionBinding.listRecycler.adapter = adapter
                            sectionBinding.listRecycler.layoutManager = LinearLayoutManager(
                                context, LinearLayoutManager.HORIZONTAL, false
                            )
                            containerLayout.addView(sectionBinding.root)
                        }

                        // Playlist blocks use a richer layout that shows the description, main
                        // image, episode count and collection uuid above the episode row.
                        HomeBlockType.FOCUS_PLAYLIST -> {
                            val sectionBinding = DataBindingUtil.inflate<ListEpisodeWithInfoBinding>(inflater,
                                R.layout.list_episode_with_info, containerLayout, false)
                            sectionBinding.title = block.title
                            sectionBinding.subtitle = block.content?.description
                            sectionBinding.playlistImage = block.content?.mainImage?.finalUrl
                            sectionBinding.soundNumber = block.content?.episodeCount
                            sectionBinding.callback = (activity as SoundInteractionListener)
                            sectionBinding.homeblockPlaylistUuid = block.uuid
                            sectionBinding.collectionUuid = block.content?.uuid

                            val adapter = ArteRadioEpisodeAdapter((activity as SoundInteractionListener), (activity as MainActivity))
                                .also { it.homeBlockUuid = block.uuid }
                            adapter.podcasts = block.content?.firstEpisodes ?: emptyList()
                            sectionBinding.listRecycler.adapter = adapter
                            sectionBinding.listRecycler.layoutManager = LinearLayoutManager(
                                context, LinearLayoutManager.HORIZONTAL, false
                            )
                            containerLayout.addView(sectionBinding.root)
                            // Only playlist sections get a spacer after them, with a height taken
                            // from list_title_normal_space.
                            val spacerView = View(context)
                            val spacerHeight = resources.getDimensionPixelSize(R.dimen.list_title_normal_space)
                            spacerView.layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                spacerHeight

                            )
                            containerLayout.addView(spacerView)
                        }

                        HomeBlockType.PODCASTS_HIGHLIGHT -> {
                            val sectionBinding = ListWithTitleBinding.inflate(inflater, containerLayout, false)
                            sectionBinding.title = block.title
                            // Unlike the other adapters, the series adapter is not given the block
                            // uuid.
                            val adapter = ArteRadioSeriesAdapter((activity as SoundInteractionListener), (activity as MainActivity))
                            adapter.series = block.contents ?: emptyList()
                            sectionBinding.listRecycler.adapter = adapter
                            sectionBinding.listRecycler.layoutManager = LinearLayoutManager(
                                context, LinearLayoutManager.HORIZONTAL, false
                            )
                            containerLayout.addView(sectionBinding.root)
                        }

                        HomeBlockType.CUSTOM_HIGHLIGHT -> {
                            val sectionBinding = ListWithTitleBinding.inflate(inflater, containerLayout, false)
                            sectionBinding.title = block.title
                            val adapter = ArteRadioPodcastAdapter((activity as SoundInteractionListener))
                                .also { it.homeBlockUuid = block.uuid }
                            adapter.podcasts = block.contents ?: emptyList()
                            sectionBinding.listRecycler.adapter = adapter
                            sectionBinding.listRecycler.layoutManager = LinearLayoutManager(
                                context, LinearLayoutManager.HORIZONTAL, false
                            )
                            containerLayout.addView(sectionBinding.root)
                        }

                        HomeBlockType.TREND -> {
                            val sectionBinding = ListWithTitleBinding.inflate(inflater, containerLayout, false)
                            sectionBinding.title = block.title
                            val adapter = ArteRadioPodcastAdapter((activity as SoundInteractionListener))
                                .also { it.homeBlockUuid = block.uuid }
                            adapter.podcasts = block.contents ?: emptyList()
                            sectionBinding.listRecycler.adapter = adapter
                            sectionBinding.listRecycler.layoutManager = LinearLayoutManager(
                                context, LinearLayoutManager.HORIZONTAL, false
                            )
                            containerLayout.addView(sectionBinding.root)
                        }

                        HomeBlockType.RANDOM_SOUND -> {
                            val sectionBinding = ListWithTitleBinding.inflate(inflater, containerLayout, false)
                            // Falls back to a fixed title when the block has none.
                            sectionBinding.title = block.title ?: "Sélection aléatoire"
                            val adapter = ArteRadioPodcastAdapter((activity as SoundInteractionListener))
                                .also { it.homeBlockUuid = block.uuid }
                            adapter.podcasts = block.contents ?: emptyList()
                            sectionBinding.listRecycler.adapter = adapter
                            sectionBinding.listRecycler.layoutManager = LinearLayoutManager(
                                context, LinearLayoutManager.HORIZONTAL, false
                            )
                            containerLayout.addView(sectionBinding.root)
                        }

                        else -> {
                            logger.warning("Type de bloc non géré: ${block.type}")
                        }
                    }
                }

                // Mettre à jour la playerlist par défaut
                // Collecter les sons des blocs

                // Ajouter le son du jour en premier
                val defaultPlaylist = DatabasePlayerlist()
                // The banner sound goes at index 0, ahead of every block's sounds.
                bannerBlock?.content?.let {
                    defaultPlaylist.sounds.add(it)

                }

                // Parcourir tous les blocs et extraire leurs sons
                for (homeBlock in page.homeBlocks) {
                    // This second pass does not check hasContent; null lists simply add nothing.
                    // BANNER adds nothing because it was added above, and PODCASTS_HIGHLIGHT adds
                    // nothing. For example, a banner, a WEEKLY_HIGHLIGHT with 3 items and a TREND
                    // with 2 give 6 sounds, in that order.
                    when (homeBlock.type) {
                        HomeBlockType.BANNER -> {

                        }
                        HomeBlockType.WEEKLY_HIGHLIGHT -> {

                            homeBlock.contents?.forEach {
                                defaultPlaylist.sounds.add(it) }

                        }
                        HomeBlockType.FOCUS_COLLECTION -> {
                            homeBlock.content?.firstEpisodes?.forEach {
                                defaultPlaylist.sounds.add(it)
                            }

                        }
                        HomeBlockType.FOCUS_PLAYLIST -> {
                            homeBlock.content?.firstEpisodes?.forEach {
                                defaultPlaylist.sounds.add(it)
                            }

                        }
                        HomeBlockType.PODCASTS_HIGHLIGHT -> {

                        }
                        HomeBlockType.CUSTOM_HIGHLIGHT -> {

                            homeBlock.contents?.forEach {
                                defaultPlaylist.sounds.add(it)
                            }
                        }
                        HomeBlockType.TREND -> {

                            homeBlock.contents?.forEach {
                                defaultPlaylist.sounds.add(it)

                            }
                        }
                        HomeBlockType.RANDOM_SOUND -> {

                            homeBlock.contents?.forEach {
                                defaultPlaylist.sounds.add(it)
                            }
                        }

                        else ->    logger.warning("Type de bloc non géré dans la playlist par défaut: ${homeBlock.type}")
                    }
                }

                // Exposes the gathered playlist to the layout.
                binding.defaultPlayerlist = defaultPlaylist
                // Définir/restaurer la playlist par défaut avec le son du jour
                bannerBlock?.content?.let { bannerContent ->
                    (activity as MainActivity).setDefaultPlaylistOrRestore(
                        bannerContent,
                        defaultPlaylist
                    )
                }


                // The listener is replaced on each emission and captures that emission's
                // bannerBlock. Tracking is sent even when the banner has no content, with an empty
                // string if it has no title; the detail view opens only when content exists.
                binding.sonJour.setOnClickListener { bannerView ->
                    (activity as MainActivity).track(true, bannerBlock?.title ?: "", "Accueil", "son_du_jour")
                    bannerBlock?.content?.let {
                        (activity as MainActivity).openDetailSwipe(
                            it,
                            bannerView,)
                    }
                }
            }

            // Callback
            binding.callback = (activity as SoundInteractionListener)
        }

        // The root is returned before any homepage data arrives; sections appear once the observer
        // fires.
        return binding.root
    }

    /**
     * Adds nothing beyond the superclass.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * The !! requires isNetworkErrorShown to hold a value, or it throws NullPointerException.
     */
    private fun onNetworkError() {
        // The toast is shown only while the view model's flag says it has not been shown yet.
        if (!viewModel.isNetworkErrorShown.value!!) {
            Toast.makeText(activity, "Network Error", Toast.LENGTH_LONG).show()
            // Lets the view model mark the error as shown, so repeated error events do not show
            // the toast again.
            viewModel.onNetworkErrorShown()
        }
    }

    /**
     * Anything already placed in the bundle before this call is dropped; super then writes only
     * its own state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    /**
     * Progress updates are ignored here; this fragment reacts only to play state changes.
     */
    override fun updateProgress(progress: Int) {
    }

    override fun updatePlayButton(state: Int?) {
        // Attached but without its view yet, there is no button to update.
        if (!this::binding.isInitialized) return
        // Buffering counts as playing, so the button shows its playing state while loading.
        // STATE_PAUSED or a null state gives false.
        val isPlaying = state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING
        // The view is only written when its state actually differs.
        if (isPlaying != binding.sonjourPlay.isPlaying) {
            binding.sonjourPlay.isPlaying = isPlaying
        }
    }

    /**
     * Ignored as well, whatever updateSeekBar is.
     */
    override fun updateProgress(progress: Int, updateSeekBar: Boolean) {

    }

    /**
     * Has no effect in this fragment.
     */
    fun notifyChangeSubscriptions() {
    }
}
