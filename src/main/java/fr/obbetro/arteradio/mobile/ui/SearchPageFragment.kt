/*
 * Shows a list of content entities in one of three modes. The first is free-text search with a
 * history list and a horizontal carousel of suggestions. The second is a server-paged listing for
 * a theme or an author. The third is a prebuilt list handed in through setSoundList. Queries go
 * out through search, searchWith or performSpecialSearch to the view model, whose LiveData streams
 * (contents, authors, totalNumber, history, classics) are observed in onCreateView and copied into
 * the adapters. The paging listener, the filter buttons and the observers share currentPage,
 * originalSoundList, forceSearch and currentlySelectedFilter. setTheme, setAuthor and setSoundList
 * must run before onAttach and onCreateView, because both read those fields when building adapters
 * and choosing the mode.
 */
package fr.obbetro.arteradio.mobile.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.media.session.PlaybackState
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.databinding.SearchpageFragmentBinding
import fr.obbetro.arteradio.mobile.model.v2.ACTUAL_CONTENT_TYPE
import fr.obbetro.arteradio.mobile.model.v2.Author
import fr.obbetro.arteradio.mobile.model.v2.Classics
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.DatabaseSearchHistory
import fr.obbetro.arteradio.mobile.model.v2.ORDER_TYPE
import fr.obbetro.arteradio.mobile.model.v2.SORT_TYPE
import fr.obbetro.arteradio.mobile.model.v2.ThesaurusEntry
import fr.obbetro.arteradio.mobile.network.ArteRadioNetwork
import fr.obbetro.arteradio.mobile.ui.adapters.MIN_DISTANCE
import fr.obbetro.arteradio.mobile.ui.adapters.ArteRadioPodcastAdapter
import fr.obbetro.arteradio.mobile.ui.adapters.ArteRadioSearchHistoryAdapter
import fr.obbetro.arteradio.mobile.ui.adapters.ArteRadioSearchResultAdapter
import fr.obbetro.arteradio.mobile.ui.adapters.SEARCHCONTEXT
import fr.obbetro.arteradio.mobile.viewmodels.SearchpageViewModel
import java.util.logging.Logger
import kotlin.jvm.internal.Ref
import kotlin.math.absoluteValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchPageFragment : Fragment(), SearchInteractionListener,
    ProgressListener {

    /**
     * Page size handed to performSpecialSearch by every caller in this class; plain text search
     * pages only through currentPage.
     */
    internal val PAGINATION_PAGE_SIZE = 20
    /**
     * Results gathered across pages for the current query. The contents observer replaces it when
     * currentPage is 0 and appends to a copy on later pages, isLast compares its size with the
     * server count, and a search from history empties it.
     */
    private var originalSoundList: List<ContentEntity> = ArrayList()
    internal lateinit var binding: SearchpageFragmentBinding
    internal lateinit var searchResultAdapter: ArteRadioSearchResultAdapter
    private lateinit var searchHistoryAdapter: ArteRadioSearchHistoryAdapter
    private lateinit var classicPodcastAdapter: ArteRadioPodcastAdapter
    private var localSoundListener: LocalSoundListener? = null
    /**
     * Copied from the last non-history search() call; lets the authors and contents observers
     * accept results for terms of three characters or fewer, and is passed on to searchWith and
     * viewModel.search.
     */
    private var forceSearch: Boolean = false
    private val logger = Logger.getLogger(SearchPageFragment::class.java.simpleName)
    /**
     * Built on first access; requireNotNull throws with the message below if the fragment has no
     * activity yet. The factory and the activity property both cast the host to MainActivity, so
     * any other host throws ClassCastException. The provider is scoped to this fragment, and the
     * also block reassigns the activity each time this lazy value is first read.
     */
    internal val viewModel: SearchpageViewModel by lazy {
        val activity = requireNotNull(this.activity) {
            "You can only access the viewModel after onActivityCreated()"
        }
        ViewModelProvider(
            this,
            SearchpageViewModel.Factory(activity.application, activity as MainActivity)
        ).get(SearchpageViewModel::class.java).also { it.activity = activity as MainActivity }
    }
    /**
     * When theme or author is non-null the page is a special search (isSpecialSearch) paged from
     * the server; performSpecialSearch checks theme before author.
     */
    internal var theme: ThesaurusEntry? = null
    internal var author: Author? = null

    // default is Search when nothing is given
    private var searchContext: SEARCHCONTEXT = SEARCHCONTEXT.SEARCH

    /**
     * Prebuilt list from setSoundList; when it is set and no theme or author is, onCreateView
     * shows it as is and skips the classic-sounds load.
     */
    private var soundList: List<ContentEntity>? = null

    /**
     * Zero-based page index; search() and the sort buttons reset it to 0, paging increments it
     * before each fetch, and the contents observer replaces rather than appends only on page 0.
     */
    internal var currentPage = 0

    /**
     * True once the list holds every result the server counted for the current query.
     */
    private val isLast: Boolean
        get() = originalSoundList.size >= (viewModel.currentNumber.value ?: 0)

    /**
     * Assigned in onCreateView before any click or observer can fire; reading it earlier throws
     * UninitializedPropertyAccessException. Compared by identity with the binding's filter views
     * to choose the content type and whether authors are shown.
     */
    internal lateinit var currentlySelectedFilter: View

    /**
     * Duration bounds in seconds, since updateDuration multiplies the picker's minutes by 60; null
     * means unbounded, and performSpecialSearch sends them only with the sounds filter.
     */
    internal var minDuration : Int? = null
    internal var maxDuration : Int? = null

    private var title : String? = null
    /**
     * Label of the chosen duration option, handed to openDurationOptions; updateDuration and
     * onResume overwrite it with the label shown on the duration button.
     */
    private var selectedEntry = "Toutes durées"

    // used by adapter
    private var shouldShowProgress = true

    /**
     * Must be called before onCreateView, which decides the page mode from this field.
     */
    fun setTheme(theme: ThesaurusEntry?) {
        this.theme = theme
    }

    fun setAuthor(author: Author) {
        this.author = author
    }

    /**
     * Picks the header title from the activity's resources; any context other than CONTINUEREADING
     * or DOWNLOAD gets the coup_coeur title. The context and the progress flag only reach the
     * result adapter if this runs before onAttach, where that adapter is built.
     */
    fun setSoundList(soundList: List<ContentEntity>?, searchContext: SEARCHCONTEXT, context: AppCompatActivity) {
        this.soundList = soundList
        if (searchContext == SEARCHCONTEXT.CONTINUEREADING) {
            this.title = context.resources.getString(R.string.continue_play)
            this.shouldShowProgress = true
        } else if (searchContext == SEARCHCONTEXT.DOWNLOAD) {
            this.title = context.resources.getString(R.string.downloads)
            this.shouldShowProgress = true

        } else {
            this.title = context.resources.getString(R.string.coup_coeur)
            this.shouldShowProgress = true
        }
        this.searchContext = searchContext
    }


    /**
     * Builds all three adapters before onCreateView attaches them, so the adapters exist even when
     * the view is recreated. The local-sound listener rebinds the carousel whenever local sounds
     * change.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        classicPodcastAdapter = ArteRadioPodcastAdapter(this.activity as SoundInteractionListener)
        searchResultAdapter =
            ArteRadioSearchResultAdapter(requireActivity(), this.activity as SoundInteractionListener, this.shouldShowProgress, this.searchContext)
        localSoundListener = object : LocalSoundListener{
            override fun localSoundChanged() {
                classicPodcastAdapter.notifyDataSetChanged()
            }
        }
        (activity as? MainActivity)?.setLocalSoundListener(localSoundListener!!)

        // Adding this fragment to progressListeners is what routes playback progress and state
        // into updateProgress and updatePlayButton.
        searchHistoryAdapter = ArteRadioSearchHistoryAdapter(this)
        (this.activity as MainActivity).progressListeners.add(this)
    }

    /**
     * Undoes both registrations made in onAttach, using the same listener instance so the removal
     * matches.
     */
    override fun onDetach() {
        (this.activity as MainActivity).progressListeners.remove(this)
        localSoundListener?.let { (this.activity as MainActivity).removeLocalSoundListener(it) }
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Work runs in order: inflate, attach adapters and layout managers, apply mode-specific setup,
     * register observers tied to viewLifecycleOwner, wire the filter and sort buttons, then add
     * the paging listener.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.searchpage_fragment, container, false)


        // Both flags start false; the focus listener and the text watcher toggle them later.
        binding.setSearchSelected(false)
        binding.setShowHistory(false)


        // The horizontal carousel of suggested podcasts, filled from getClassicSounds or the
        // classics stream.
        val classicList : RecyclerView = binding.classicPodcasts.listRecycler
        classicList.adapter = classicPodcastAdapter

        val mainSoundList : RecyclerView = binding.listRecycler
        mainSoundList.adapter = searchResultAdapter

        val historyList : RecyclerView = binding.history.listRecycler
        historyList.adapter = searchHistoryAdapter

        // remove annoying blinking when selecting a row
        (mainSoundList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Downloads and continue-reading lists hide the search-only sections and the loader, and
        // watch touches on rows to show or hide each row's delete zone. x1 keeps the x of the last
        // ACTION_DOWN, and every later MOVE, UP or CANCEL is measured against it.
        if (searchContext == SEARCHCONTEXT.DOWNLOAD || searchContext == SEARCHCONTEXT.CONTINUEREADING) {
            binding.onlysearchlists.visibility = View.GONE
            binding.progressLoader.visibility = View.GONE
            // override callback when swipping item
            var x1 = 0.toFloat()
            binding.listRecycler.addOnItemTouchListener(object: RecyclerView.OnItemTouchListener{
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    logger.info("onInterceptTouchEvent : " + e.action)
                    // Each branch ends by returning false, so the RecyclerView never takes over
                    // the gesture; scrolling and row clicks carry on while checkSlide only toggles
                    // views. A MOVE that drifts far enough flips the zone before the finger lifts.
                    when (e.action) {
                        MotionEvent.ACTION_DOWN -> {
                            x1 = e.x
                            return false
                        }
                        MotionEvent.ACTION_UP -> {
                            checkSlide(x1, e)
                        }
                        MotionEvent.ACTION_CANCEL -> {
                            checkSlide(x1, e)
                        }
                        MotionEvent.ACTION_MOVE -> {
                            checkSlide(x1, e)
                        }
                    }
                    return false
                }

                // Reached only after an intercept returns true, which this listener never does, so
                // it just logs.
                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                    logger.info("onTouchEvent : " + e.action)
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                    logger.warning("onRequestDisallowInterceptTouchEvent " + disallowIntercept)
                }

            })

        } else if (searchContext == SEARCHCONTEXT.NEWEPISODES || searchContext == SEARCHCONTEXT.FAVORITES) {
            // New-episode and favourite lists hide the same sections but get no swipe handling.
            binding.progressLoader.visibility = View.GONE
            binding.onlysearchlists.visibility = View.GONE
        }

        // go back
        binding.backButton.setOnClickListener {
            // Back goes through the activity's back handling rather than popping the fragment
            // here.
            this.activity?.onBackPressed()
        }

        // The carousel scrolls sideways; the result and history lists use default vertical
        // managers.
        val horizontalLayoutManager = LinearLayoutManager(classicList.context, RecyclerView.HORIZONTAL, false)
        classicList.layoutManager = horizontalLayoutManager

        val verticalLayoutManager = LinearLayoutManager(mainSoundList.context)
        mainSoundList.layoutManager = verticalLayoutManager

        val historyLayoutManager = LinearLayoutManager(historyList.context)
        historyList.layoutManager = historyLayoutManager

        // Only the plain search page loads suggestions at start. The flow is collected on IO, and
        // each emission hops to Main to touch the adapter and binding. The coroutine lives in the
        // fragment's lifecycleScope, so it is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                if (theme == null && author == null && soundList == null) {
                    viewModel.getClassicSounds().collect {
                        withContext(Dispatchers.Main) {
                            if (it.isNotEmpty()) {
                                // ugly hack
                                classicPodcastAdapter.homeBlockUuid = null
                                // homeBlockUuid is cleared before the podcasts are assigned; every
                                // place that fills the carousel uses this order. An empty emission
                                // leaves the previous podcasts.
                                classicPodcastAdapter.podcasts = it
                            }

                            (requireActivity() as SoundInteractionListener).let {
                                // The callback is set on every emission, even when the list was
                                // empty.
                                binding.callback = it
                            }
                        }
                    }
                }
            }
        }

        // Cancel keeps the typed text and only drops focus and hides the keyboard.
        binding.cancel.setOnClickListener {
            stopEditing()
        }

        binding.clearText.setOnClickListener {
            // Clearing the text also fires the text watcher, which 300 ms later runs the empty
            // search and shows the history.
            binding.searchInput.text.clear()
            stopEditing()
        }

        // get headers data
        if (this.theme != null) {
            // Theme header: hasAuthors and hasContents start at 1 before any result arrives; the
            // totalNumber observer later replaces hasContents with the server count.
            val theme = this.theme
            binding.theme = theme
            binding.title = theme!!.label
            binding.hasAuthors = 1
            binding.hasContents = 1

            // The sort buttons stay hidden until the contents observer sees a page with more than
            // one item.
            binding.atoz.visibility = View.INVISIBLE
            binding.ztoa.visibility = View.INVISIBLE
            binding.newsounds.visibility = View.INVISIBLE

            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    // The first page is always newest first, matching the newsounds filter chosen
                    // as default further down.
                    performSpecialSearch(
                        PAGINATION_PAGE_SIZE,
                        SORT_TYPE.CREATION_DATE,
                        ORDER_TYPE.DESC
                    )
                }
            }

        } else if (this.author != null) {
            // Author header works like the theme one but takes its title from the name and sets no
            // binding theme.
            val author = this.author
            binding.title = author!!.name
            binding.hasAuthors = 1
            binding.hasContents = 1

            binding.atoz.visibility = View.INVISIBLE
            binding.ztoa.visibility = View.INVISIBLE
            binding.newsounds.visibility = View.INVISIBLE

            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    performSpecialSearch(
                        PAGINATION_PAGE_SIZE,
                        SORT_TYPE.CREATION_DATE,
                        ORDER_TYPE.DESC
                    )
                }
            }
        } else if (this.soundList != null) {
            // A prebuilt list drives the header directly; an empty list gives hasContents 0 and a
            // counter of "0 sons".
            val soundList = this.soundList
            binding.hasContents = soundList!!.size

            searchResultAdapter.contents = soundList
            binding.title = title
            updateSoundCounter(soundList.size)

            // Empty states depend on context: continue reading fills the messages with its own
            // text, downloads shows the same view with its layout text, and new episodes or
            // favourites show the other view with these texts blanked. A non-empty list changes
            // none of them.
            if (soundList.isEmpty() && searchContext == SEARCHCONTEXT.CONTINUEREADING) {
                binding.noresultmessons.visibility = View.VISIBLE
                binding.noresultNewEp.visibility = View.GONE
                binding.noresultmysounds1.setText("Vous n'avez pas de lecture en cours")
                binding.noresultmysounds2.setText("Vos lectures en cours non terminées apparaîtront automatiquement ici.")
            } else if (soundList.isEmpty() && searchContext == SEARCHCONTEXT.DOWNLOAD) {
                binding.noresultNewEp.visibility = View.GONE
                binding.noresultmessons.visibility = View.VISIBLE
            }  else if (soundList.isEmpty() && (searchContext == SEARCHCONTEXT.NEWEPISODES || searchContext == SEARCHCONTEXT.FAVORITES)) {
                // New episodes and favourites use their own empty view and blank the shared texts
                // that continue reading fills.
                binding.noresultmessons.visibility = View.GONE
                binding.noresultNewEp.visibility = View.VISIBLE

                binding.noresultmysounds1.setText("")
                binding.noresultmysounds2.setText("")
            }
        } else {
            // if no theme/author/list set
            binding.searchInput.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
                if (binding.searchInput.text.length >0) {
                    (activity as MainActivity).track(false, binding.searchInput.text.toString(), "Recherche", "")
                    // The keyboard's action key forces a search for any non-empty term, so terms
                    // of three characters or fewer also query; the action is always consumed and
                    // the keyboard hidden.
                    search(binding.searchInput.text.toString(), true, false)
                }
                stopEditing()
                return@OnEditorActionListener true
            })

            // Debounce: each change snapshots the text and checks it again 300 ms later; only a
            // callback whose snapshot still equals the field runs a search. Typing "jazz" quickly
            // posts checks for "j", "ja", "jaz" and "jazz", and only the last one matches when it
            // fires.
            binding.searchInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // instant search but use debounce to avoid too many searches while the user
                    // is typing
                    val instantSearchString = "$s"
                    // Each change posts on a new handler bound to the main looper, so the delayed
                    // check runs on the UI thread where the binding can be touched.
                    val handler =  Handler(Looper.getMainLooper())
                    handler.postDelayed(
                        {
                            // if it s the same then go on
                            if (binding.searchInput.text.toString()  == instantSearchString) {
                                (activity as MainActivity).track(false, binding.searchInput.text.toString(), "Recherche", "")
                                // Not forced, so search() only queries for more than three
                                // characters; shorter terms reset and reload suggestions instead.
                                search(binding.searchInput.text.toString(),false, false)
                                // if delete all
                                if ("$s".isEmpty()) {
                                    // Empty text collapses the bar and shows the history; any
                                    // other text shows results and hides the history.
                                    binding.setSearchSelected(false)
                                    binding.searchInput.clearFocus()
                                    binding.setShowHistory(true)
                                } else {
                                    binding.setSearchSelected(true)
                                    binding.setShowHistory(false)
                                }
                            }
                        },300)
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }
            })

            // Gaining focus selects the bar and shows the history, and losing it hides both; the
            // text watcher then hides the history once text is typed.
            binding.searchInput.setOnFocusChangeListener { _, hasFocus ->
                binding.setSearchSelected(hasFocus)
                binding.setShowHistory(hasFocus)

            }

            // get history
            viewModel.history.observe(viewLifecycleOwner, Observer<List<DatabaseSearchHistory>> { searchTerms ->
                searchHistoryAdapter.searchTerms = searchTerms
            })

            // get popular shows
            viewModel.classics.observe(viewLifecycleOwner, Observer<Classics?> { classicOrNull ->
                if (classicOrNull != null) {
                    // Uses the classics' first episodes; a null or empty list leaves the carousel
                    // as it was.
                    val classicPodCasts = classicOrNull.classics.firstEpisodes
                    if (classicPodCasts != null && classicPodCasts.isNotEmpty()) {
                        // ugly hack
                        classicPodcastAdapter.homeBlockUuid = null
                        classicPodcastAdapter.podcasts = classicPodCasts
                    }
                }

                (activity as SoundInteractionListener).let {
                    binding.callback = it
                }
            })
        }

        // get list update
        viewModel.authors.observe(viewLifecycleOwner, Observer<List<Author>> { authorList ->
            if (binding.searchInput.text.length >3 || forceSearch) {
                // Authors are taken only for a term longer than three characters or a forced
                // search, and the adapter gets them only under the all or authors filter.
                if (authorList != null) {
                    if (currentlySelectedFilter == binding.selectAll || currentlySelectedFilter == binding.selectAuthors) {
                        searchResultAdapter.authors = authorList
                    }
                    // An empty list sets hasAuthors to 0; only search() and the header branches
                    // set it back to 1.
                    if (authorList.isEmpty()) {
                        binding.hasAuthors = 0
                    }
                }
            }
        })

        // The server total drives hasContents, so a total of 0 marks the page as having no
        // content.
        viewModel.totalNumber.observe(viewLifecycleOwner, Observer<Int> { number ->
            binding.hasContents = number
        })

        // Results are accepted for a term longer than three characters, a theme or author listing,
        // or a forced search. The loader and counter updates after this block run on every
        // emission.
        viewModel.contents.observe(viewLifecycleOwner, Observer<List<ContentEntity>> { contentList ->
            if (binding.searchInput.text.length >3 || isSpecialSearch() || forceSearch) {

                if (contentList != null) {
                    var list = ArrayList<ContentEntity>()
                    // Under the authors filter in plain search the adapter is left untouched, so
                    // it keeps the empty contents that button set.
                    if (currentlySelectedFilter == binding.selectAuthors && !isSpecialSearch()) {
                        // contents has been set to empty
                        list.addAll(contentList)
                    } else if (currentPage == 0) {
                        // Page 0 replaces both the adapter contents and the gathered list.
                        list.addAll(contentList)
                        searchResultAdapter.contents = contentList
                        originalSoundList = contentList
                    } else {
                        // Later pages append to a copy of the gathered list: page 0 with 20 items
                        // and page 1 with 20 give 40 rows, and isLast then compares 40 with
                        // currentNumber.
                        list = ArrayList(originalSoundList)
                        list.addAll(contentList)
                        searchResultAdapter.contents = list
                        originalSoundList = list
                    }

                    // Sorting only makes sense with at least two items, so the sort buttons appear
                    // from that point in theme or author mode.
                    if (isSpecialSearch() && contentList.size > 1) {
                        binding.atoz.visibility = View.VISIBLE
                        binding.ztoa.visibility = View.VISIBLE
                        binding.newsounds.visibility = View.VISIBLE
                    }
                    binding.progressLoader.visibility = View.GONE

                    // reset title
                    if (isSpecialSearch()) {
                        // In alphabetical mode the header letter is the first character of the
                        // first title in the gathered list.
                        if (searchResultAdapter.alphabet && !list.isEmpty()) {
                            updateAlpha(list[0].title.substring(0, 1))
                        }
                    }
                }
            }

            // Only theme mode rewrites the counter here. It prefers totalNumber, then this page's
            // size, then 0: with no total and a page of 20 it shows "20 sons".
            val listSize = contentList?.size
            if (this.theme != null) {
                val totalNumber = viewModel.totalNumber.value ?: contentList?.size ?: 0
                val soundCounter = "${totalNumber} sons"
                binding.soundCounter = soundCounter
            }
            logger.warning("@@@ new sounds list for header !! : " + listSize)
            // The search loader hides on every emission, including ones the checks above ignored.
            binding.progressLoaderSearch.visibility = View.GONE

        })

        // Theme and author pages start on newest first, matching their first fetch; plain search
        // starts on all. Every filter button below unselects the previous view, bolds itself and
        // becomes currentlySelectedFilter.
        if (this.theme != null || this.author != null) {
            binding.newsounds.isSelected = true
            binding.newsounds.setTypeface(null, Typeface.BOLD)
            currentlySelectedFilter = binding.newsounds
        } else {
            binding.selectAll.isSelected = true
            binding.selectAll.setTypeface(null, Typeface.BOLD)
            currentlySelectedFilter = binding.selectAll
        }

        // All restores the view model's full lists, using empty lists where a stream has no value.
        binding.selectAll.setOnClickListener { v ->
            currentlySelectedFilter.isSelected = false
            (currentlySelectedFilter as TextView).setTypeface(null, Typeface.NORMAL)
            (v as TextView).setTypeface(null, Typeface.BOLD)
            v.isSelected = true
            currentlySelectedFilter = v

            if (viewModel.contents.value != null) {
                searchResultAdapter.contents = viewModel.contents.value!!
            } else {
                searchResultAdapter.contents = ArrayList()
            }

            if (viewModel.authors.value != null) {
                searchResultAdapter.authors = viewModel.authors.value!!
            } else {
                searchResultAdapter.authors = ArrayList()
            }

            // Re-runs the stored term; searchWord is null below four characters, so "" is passed
            // and search() falls back to suggestions.
            search(binding.searchWord ?: "", false, false)

        }

        // Assumes contents already holds a value; the !! throws when none has been emitted.
        binding.selectSounds.setOnClickListener { v ->
            currentlySelectedFilter.isSelected = false
            (currentlySelectedFilter as TextView).setTypeface(null, Typeface.NORMAL)
            (v as TextView).setTypeface(null, Typeface.BOLD)
            v.isSelected = true
            currentlySelectedFilter = v

            // Sounds drop the authors; performSpecialSearch maps this selection to the SOUND type,
            // the only one that carries durations.
            searchResultAdapter.contents = viewModel.contents.value!!
            searchResultAdapter.authors = emptyList()

            search(binding.searchWord ?: "", false, false)

        }

        // Series are filtered locally by actualContentType before the re-query; like the sounds
        // button, this needs contents to hold a value.
        binding.selectSeries.setOnClickListener { v ->
            currentlySelectedFilter.isSelected = false
            (currentlySelectedFilter as TextView).setTypeface(null, Typeface.NORMAL)
            (v as TextView).setTypeface(null, Typeface.BOLD)
            v.isSelected = true
            currentlySelectedFilter = v

            // The filtered list keeps the server order.
            val series = ArrayList<ContentEntity>()
            for (element in viewModel.contents.value!!) {
                if (element.actualContentType == ACTUAL_CONTENT_TYPE.SERIE) {
                    series.add(element)
                }
            }

            searchResultAdapter.contents = series
            searchResultAdapter.authors = emptyList()

            search(binding.searchWord ?: "", false, false)

        }

        binding.selectPrograms.setOnClickListener { v ->
            currentlySelectedFilter.isSelected = false
            (currentlySelectedFilter as TextView).setTypeface(null, Typeface.NORMAL)
            (v as TextView).setTypeface(null, Typeface.BOLD)
            v.isSelected = true
            currentlySelectedFilter = v

            val shows = ArrayList<ContentEntity>()
            for (element in viewModel.contents.value!!) {
                if (element.actualContentType == ACTUAL_CONTENT_TYPE.SHOW) {
                    shows.add(element)
                }
            }

            searchResultAdapter.contents = shows
            searchResultAdapter.authors = emptyList()

            search(binding.searchWord ?: "", false, false)

        }

        // Authors shows only the authors already loaded and sends no new query; the contents
        // observer then leaves contents empty while this stays selected in plain search.
        binding.selectAuthors.setOnClickListener { v ->
            currentlySelectedFilter.isSelected = false
            (currentlySelectedFilter as TextView).setTypeface(null, Typeface.NORMAL)
            (v as TextView).setTypeface(null, Typeface.BOLD)
            v.isSelected = true
            currentlySelectedFilter = v

            // Needs authors to hold a value, otherwise the !! on the next line throws.
            searchResultAdapter.contents = emptyList()
            searchResultAdapter.authors = viewModel.authors.value!!

        }

        // Newest first: pending network requests are cancelled and paging restarts from page 0
        // sorted by creation date, descending.
        binding.newsounds.setOnClickListener { v -> // switch selected state
            ArteRadioNetwork.cancelAllRequests()
            binding.progressLoader.visibility = View.VISIBLE
            currentlySelectedFilter.isSelected = false
            (currentlySelectedFilter as TextView).setTypeface(null, Typeface.NORMAL)
            (v as TextView).setTypeface(null, Typeface.BOLD)
            v.isSelected = true
            currentlySelectedFilter = v
            searchResultAdapter.alphabet = false
            binding.hasAlphabet = false

            // currentPage is reset on the main thread inside the coroutine before the IO call
            // reads it.
            this@SearchPageFragment.lifecycleScope.launch {
                currentPage = 0
                withContext(Dispatchers.IO) {
                    performSpecialSearch(
                        PAGINATION_PAGE_SIZE,
                        SORT_TYPE.CREATION_DATE,
                        ORDER_TYPE.DESC
                    )
                }
            }
        }

        // A to Z restarts paging from page 0 sorted by title, ascending, and turns on the alphabet
        // header.
        binding.atoz.setOnClickListener { v ->
            (activity as MainActivity).track(true, "filter_AtoZ", "Explorer", "bouton_filterAtoZ")

            ArteRadioNetwork.cancelAllRequests()
            binding.progressLoader.visibility = View.VISIBLE
            currentlySelectedFilter.isSelected = false
            (currentlySelectedFilter as TextView).setTypeface(null, Typeface.NORMAL)
            (v as TextView).setTypeface(null, Typeface.BOLD)
            v.isSelected = true
            currentlySelectedFilter = v
            // Alphabet mode makes the contents observer set the header letter from the first
            // title.
            searchResultAdapter.alphabet = true
            binding.hasAlphabet = true

            this@SearchPageFragment.lifecycleScope.launch {
                currentPage = 0
                withContext(Dispatchers.IO) {
                    performSpecialSearch(
                        PAGINATION_PAGE_SIZE,
                        SORT_TYPE.TITLE,
                        ORDER_TYPE.ASC
                    )
                }
            }
        }

        // Z to A is the same as A to Z with descending order.
        binding.ztoa.setOnClickListener { v ->
            (activity as MainActivity).track(true, "filter_ZtoA", "Explorer", "bouton_filterZtoA")

            ArteRadioNetwork.cancelAllRequests()
            // reset the interface data
            binding.progressLoader.visibility = View.VISIBLE
            currentlySelectedFilter.isSelected = false
            (currentlySelectedFilter as TextView).setTypeface(null, Typeface.NORMAL)
            (v as TextView).setTypeface(null, Typeface.BOLD)
            v.isSelected = true
            currentlySelectedFilter = v
            // Both title sorts share alphabet mode; only newest first turns it off.
            searchResultAdapter.alphabet = true
            binding.hasAlphabet = true

            this@SearchPageFragment.lifecycleScope.launch {
                currentPage = 0
                withContext(Dispatchers.IO) {
                    performSpecialSearch(
                        PAGINATION_PAGE_SIZE,
                        SORT_TYPE.TITLE,
                        ORDER_TYPE.DESC
                    )
                }
            }
        }

        // add a flag for the case isLoading is set to true but we still want to call recall
        // function for search
        val pageRequested = Ref.BooleanRef()
        // Starts true so loadMoreItems does nothing until isLastPage has been queried once.
        // isLastPage clears the flag and a fetch sets it again, so at most one page is requested
        // between two isLastPage calls.
        pageRequested.element = true
        val layoutManager = binding.listRecycler.layoutManager
        val paginationListener: PaginationScrollListener =
            object : PaginationScrollListener(layoutManager as LinearLayoutManager?) {
                // Each accepted request increments currentPage first, so page 0 is never fetched
                // twice by paging.
                override fun loadMoreItems() {

                    // since we have a cache and that scroll listener will always fire,
                    // prevent fire load if we still are in the cache
                    if (pageRequested.element == false) {

                        // The flag is set before launching, so a second call on the same frame is
                        // dropped.
                        pageRequested.element = true
                        this@SearchPageFragment.lifecycleScope.launch {
                            // regular search when no theme or author is set
                            if (!isSpecialSearch()) {
                                // Plain search pages through searchWith with the current text and
                                // the stored forceSearch.
                                currentPage++
                                searchWith(binding.searchInput.text.toString(), forceSearch)

                            } else {
                                // onscroll, refine search parameters cannot be used

                                currentPage++
                                withContext(Dispatchers.IO) {
                                    // Theme and author pages pass null sort and order, not the
                                    // sort chosen by the buttons.
                                    performSpecialSearch(
                                        PAGINATION_PAGE_SIZE,
                                        null,
                                        null
                                    )
                                }
                            }
                        }
                    }
                }

                // Has a side effect: each query re-arms loadMoreItems by clearing the flag before
                // reporting whether every counted result is loaded.
                override fun isLastPage(): Boolean {
                    pageRequested.element = false
                    return isLast
                }
            }
        // The listener is added last, after the layout manager it casts has been set.
        binding.listRecycler.addOnScrollListener(paginationListener)

        // The picker gets this fragment as listener and the current label; its choice comes back
        // through updateDuration.
        binding.durationAction.setOnClickListener { _ ->
            (activity as MainActivity).openDurationOptions(this, selectedEntry)
        }



        return binding.root
    }

    /**
     * True for a theme or author listing, false for free-text search and prebuilt lists.
     */
    private fun isSpecialSearch() : Boolean {
        return theme != null || author != null
    }

    /**
     * Formats the header counter; 12 becomes "12 sons".
     */
    fun updateSoundCounter(numberSounds : Int) {
        val soundCounter = "${numberSounds} sons"
        binding.soundCounter = soundCounter
    }

    /**
     * Usually runs on IO and always queries page currentPage. A theme wins over an author.
     * Otherwise it runs a free-text query whose content type comes from currentlySelectedFilter.
     */
    internal suspend fun performSpecialSearch(
        pageSize: Int?,
        sort: SORT_TYPE?,
        order: ORDER_TYPE?
    ) {
        logger.warning("performSpecialSearch with " + pageSize + " / " + currentPage + " / " + sort + " / " + order)
        if (this.theme != null) {
            viewModel.searchSoundsByTheme(pageSize, currentPage, this.theme!!, order, sort)
        } else if (this.author != null) {
            viewModel.searchSoundsByAuthor(pageSize, currentPage, this.author!!, order, sort)
        } else {
            // json content search
            withContext(Dispatchers.Main) {
                // View changes must happen on the main thread, hence the hop before showing the
                // search loader.
                binding.progressLoaderSearch.visibility = View.VISIBLE
            }
            // Mapping: sounds gives SOUND, series SERIE, programs SHOW; all, authors and the sort
            // buttons give null, meaning no type filter.
            var filter: ACTUAL_CONTENT_TYPE? = null

            if (currentlySelectedFilter != binding.selectAll) {
                filter = if (currentlySelectedFilter == binding.selectSounds) {
                    ACTUAL_CONTENT_TYPE.SOUND

                } else if (currentlySelectedFilter == binding.selectSeries) {
                    ACTUAL_CONTENT_TYPE.SERIE

                } else if (currentlySelectedFilter == binding.selectPrograms) {
                    ACTUAL_CONTENT_TYPE.SHOW

                } else {
                    null
                }
            }

             // Durations are sent only with SOUND; choosing 20 to 40 minutes sends 1200 and 2400
             // seconds.
             if (filter == ACTUAL_CONTENT_TYPE.SOUND) {
                 // durations only apply to sounds
                 viewModel.search(filter, binding.searchInput.text.toString(), currentPage, "", forceSearch, minDuration, maxDuration, null)
            } else {
                 viewModel.search(filter, binding.searchInput.text.toString(), currentPage, "", forceSearch, null, null, null)
            }
        }
    }

    /**
     * Clearing focus also fires the focus listener, which hides the history; the keyboard is then
     * hidden using the input's window token.
     */
    private fun stopEditing() {
        // remove focus from searchbar
        binding.searchInput.clearFocus()

        // hide keyboard
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.hideSoftInputFromWindow(
            binding.searchInput.windowToken, 0
        )

        binding.setSearchSelected(false)

    }

    /**
     * Reached from the text watcher, the editor action, the filter buttons, the duration picker
     * and, through SearchInteractionListener, the history list. It always restarts at page 0 with
     * empty adapter lists.
     */
    override fun search(searchTerm: String, forceSearch: Boolean, fromHistory: Boolean) {
        // Crashlytics records the last search term as a custom key for crash reports.
        FirebaseCrashlytics.getInstance().setCustomKey("lastaction", "search " + searchTerm)

        currentPage = 0
        searchResultAdapter.contents = ArrayList()
        searchResultAdapter.authors = ArrayList()

        // A history pick refills the input field; that edit fires the text watcher, which runs the
        // real query 300 ms later, unforced, so a history term of three characters or fewer does
        // not query.
        if (fromHistory) {
            binding.hasContents = 1
            binding.hasAuthors = 1
            originalSoundList = ArrayList()
            binding.searchInput.text.clear()
            binding.searchInput.text.append(searchTerm)
        } else {
            // Stored for the observers and for paging, which reuse it on later pages.
            this.forceSearch = forceSearch

            // clean string filter by 3 caracter minimum except
            // when forceSearch is used
            if (searchTerm.length > 3 || forceSearch) {
                // searchWord is the last accepted term, reused by the filter buttons and
                // updateDuration; null stops updateDuration from re-running.
                binding.searchWord = searchTerm
            } else {
                binding.searchWord = null
            }

            this@SearchPageFragment.lifecycleScope.launch {

                // Queries for more than three characters, or for any non-empty forced term: "rap"
                // forced queries, while a forced "" sets searchWord to "" yet still loads
                // suggestions.
                if (searchTerm.length > 3 || (searchTerm.isNotEmpty() && forceSearch)) {
                    binding.hasContents = 1
                    binding.hasAuthors = 1

                    // Plain search goes through searchWith; with a theme or author set,
                    // performSpecialSearch runs here on the main thread.
                    withContext(Dispatchers.Main) {
                        if (theme == null && author == null) {
                            searchWith(searchTerm, forceSearch)
                        } else {
                            performSpecialSearch(
                                PAGINATION_PAGE_SIZE,
                                null,
                                null
                            )
                        }
                    }

                } else {
                    // Short or empty terms reset the search flags and reload the suggestion
                    // carousel exactly as onCreateView does.
                    resetSearchFlags()
                    // fetch default serie suggestions
                    withContext(Dispatchers.IO) {
                        // Each emission hops back to Main before touching the adapter or binding.
                        viewModel.getClassicSounds().collect {

                            withContext(Dispatchers.Main) {
                                if (it.isNotEmpty()) {
                                    // ugly hack
                                    classicPodcastAdapter.homeBlockUuid = null
                                    classicPodcastAdapter.podcasts = it
                                }

                                (requireActivity() as SoundInteractionListener).let {
                                    binding.callback = it
                                }

                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * Sets the alphabet header letter; the contents observer passes the first character of the
     * first title.
     */
    override fun updateAlpha(letter : String) {
        binding.alphatitle.text = letter
    }

    /**
     * Picker callback. The chosen label maps to a tracking value, and a label that matches none
     * sends an empty string. Minutes are stored as seconds, so (20, 40) gives 1200 and 2400, and
     * null keeps that side open.
     */
    override fun updateDuration(minDuration: Int?, maxDuration: Int?, actionName: String) {
        var duration = "";
        // Labels are compared with resource strings, so the mapping follows the current locale.
        if (actionName.equals(getString((R.string.duration_all)))) {
            duration = "toutes_durées"
        } else if (actionName.equals(getString((R.string.duration_20_30)))) {
            duration = "0_20"
        } else if (actionName.equals(getString((R.string.duration_20_40)))) {
            duration = "20_40"
        } else if (actionName.equals(getString((R.string.duration_40)))) {
            duration = "40_+"
        }
        (activity as MainActivity).track(true,
            "Recherche",
            duration,
            "bouton_durée");
        selectedEntry = actionName
        // Bounds are stored before any re-query so that performSpecialSearch sends them.
        if (minDuration != null) {
            this.minDuration = minDuration * 60
        } else {
            this.minDuration = null
        }

        if (maxDuration != null) {
            this.maxDuration = maxDuration * 60
        } else {
            this.maxDuration = null
        }
        binding.durationAction.text = actionName
        // Re-runs only when a term was accepted before; otherwise the new bounds wait for the next
        // search. The picker is closed in both cases.
        if (binding.searchWord != null) {
            search(binding.searchWord!!, false, false)
        }
        (activity as MainActivity).closeDurationOptions()
    }

    /**
     * An exposed hardware keyboard collapses the bar and a hidden one selects it; other values
     * leave it as it is.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
            binding.setSearchSelected(false)
        } else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
            binding.setSearchSelected(true)
        }
    }

    /**
     * Crashlytics records that the search page is shown.
     */
    override fun onResume() {
        super.onResume()

        FirebaseCrashlytics.getInstance().setCustomKey("lastaction", "show searchPageFragment")

        // refine search: the options mark the duration the label and the bounds still hold
        selectedEntry = binding.durationAction.text.toString()

    }

    /**
     * Forwards the playback position to the result adapter for its progress display.
     */
    override fun updateProgress(progress: Int) {
        searchResultAdapter.currentProgress = progress
    }

    /**
     * Same as the single-argument form; the seek-bar flag is only logged.
     */
    override fun updateProgress(progress: Int, updateSeekBar: Boolean) {
        logger.info("progress changed : " + progress + " / updateSeekBar : " + updateSeekBar)
        searchResultAdapter.currentProgress = progress
    }

    /**
     * Playing and buffering both count as playing; null and every other state count as stopped.
     */
    override fun updatePlayButton(state: Int?) {
        searchResultAdapter.isPlaying = (state != null && PlaybackState.STATE_PLAYING == state) || (state != null && PlaybackState.STATE_BUFFERING == state)
    }

    /**
     * Callers ignore the return value. The row is looked up under the current pointer position,
     * not where the finger went down.
     */
    private fun checkSlide(x1: Float, e: MotionEvent): Boolean {
        val x2 = e.x
        val deltaX = x2 - x1
        val distance = deltaX.absoluteValue

        // Only moves longer than MIN_DISTANCE count: with x1 = 300 and e.x = 150, deltaX is -150,
        // and if 150 exceeds MIN_DISTANCE the leftward branch runs.
        if (distance > MIN_DISTANCE) {

            // Right to left swipe action
            if (deltaX < 0) {
                logger.warning("show delete fling on playlist item")

                // A leftward move reveals the row's delete zone; a move over empty space finds no
                // row and changes nothing.
                val view = binding.listRecycler.findChildViewUnder(e.x, e.y)
                if (view != null) {
                    val deleteZone = view.findViewById<LinearLayout>(R.id.delete_zone)
                    deleteZone.visibility = View.VISIBLE
                }

                return true

                // Left to right swipe action
            } else if (deltaX > 0) {
                logger.warning("hide delete fling on playlist item")
                // A rightward move hides the zone again on the row now under the finger.
                val view = binding.listRecycler.findChildViewUnder(e.x, e.y)
                if (view != null) {
                    val deleteZone = view.findViewById<LinearLayout>(R.id.delete_zone)
                    deleteZone.visibility = View.GONE
                }
                return true

            } else {
                return false // We don't consider an event with no movement of the finger
            }
        } else {
            logger.warning("NOT a delete fling on playlist item")
        }

        return false
    }

}
