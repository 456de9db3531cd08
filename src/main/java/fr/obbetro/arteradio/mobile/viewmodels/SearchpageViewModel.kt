/*
 * Backs a search screen by exposing the search repository's observable results, counts, authors
 * and history, plus the stored homepage classics, and by forwarding search requests to that
 * repository along with the activity. Each search method first calls
 * ArteRadioNetwork.cancelAllRequests and then awaits its repository calls in sequence. Instances
 * are built through the nested Factory, which carries the application and activity that the
 * constructor needs.
 */
package fr.obbetro.arteradio.mobile.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import fr.obbetro.arteradio.mobile.database.getDatabase
import fr.obbetro.arteradio.mobile.model.v2.ACTUAL_CONTENT_TYPE
import fr.obbetro.arteradio.mobile.model.v2.Author
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.ORDER_TYPE
import fr.obbetro.arteradio.mobile.model.v2.SORT_TYPE
import fr.obbetro.arteradio.mobile.model.v2.ThesaurusEntry
import fr.obbetro.arteradio.mobile.network.ArteRadioNetwork
import fr.obbetro.arteradio.mobile.repository.HomepageRepository
import fr.obbetro.arteradio.mobile.repository.SearchpageRepository
import fr.obbetro.arteradio.mobile.ui.MainActivity

import java.util.logging.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class SearchpageViewModel(application: Application, var activity: MainActivity) : AndroidViewModel(application) {

    private val logger = Logger.getLogger("SearchpageViewModel")
    /**
     * Both repositories are built over the database returned by getDatabase for the same
     * application, so this model reads classics from one and search data from the other.
     */
    internal val searchpageRepository = SearchpageRepository(getDatabase(application))
    private val homepageRepository = HomepageRepository(getDatabase(application))
    val classics = homepageRepository.classics
    val contents = searchpageRepository.contents
    val currentNumber = searchpageRepository.currentNumber
    val totalNumber = searchpageRepository.totalNumber
    val authors = searchpageRepository.authors
    val history = searchpageRepository.history


    /**
     * The sounds of the stored classics collection, offered while no search is typed. Emits once;
     * empty until the classics are loaded.
     */
    fun getClassicSounds(): Flow<List<ContentEntity>> = flow {
        emit(classics.value?.classics?.firstEpisodes ?: listOf())
    }

    suspend fun reset() {
        searchpageRepository.reset()
    }

    suspend fun search(actualContentType: ACTUAL_CONTENT_TYPE?, searchString: String, pageNumber: Int, theme: String?,
                       addToHistory: Boolean, minDuration: Int?, maxDuration: Int?, thesaurusEntriesSlug: String?) {
        ArteRadioNetwork.cancelAllRequests()
        // Records the query on the repository before any refresh starts, so repository code can
        // read it during the calls below.
        searchpageRepository.lastSearch = searchString
        // The total is refreshed before the results and authors; the three calls run one after
        // another because each is awaited in this suspend function.
        searchpageRepository.refreshTotalResults(searchString, minDuration, maxDuration, activity)
        // Sorting is left unset here, so a text search always uses the repository's handling of a
        // null sort order and field.
        searchpageRepository.refreshResults(
            actualContentType = actualContentType,
            pageNumber = pageNumber,
            searchString = searchString,
            theme = theme,
            sortOrder = null,
            sortBy = null,
            minDuration = minDuration,
            maxDuration = maxDuration,
            slugTheme = thesaurusEntriesSlug,
            activity)
        searchpageRepository.refreshAuthors(searchString, activity)
        // The query is saved to history only on request, after all refreshes have finished, and on
        // the IO dispatcher because it writes to the database.
        if (addToHistory)
            withContext(Dispatchers.IO) {
                searchpageRepository.addToHistory(searchString)
            }
    }

    suspend fun searchSoundsByAuthor(
        pageSize: Int?,
        pageNumber: Int?,
        author: Author,
        sortOrder: ORDER_TYPE?,
        sortBy: SORT_TYPE?
    ) {
        ArteRadioNetwork.cancelAllRequests()
        // Results are looked up only by the author's allSoundsUuids list.
        searchpageRepository.getResultsByAuthor(author.allSoundsUuids, activity)
    }

    suspend fun searchSoundsByTheme(
        pageSize: Int?,
        pageNumber: Int?,
        theme: ThesaurusEntry,
        sortOrder: ORDER_TYPE?,
        sortBy: SORT_TYPE?
    ) {
        ArteRadioNetwork.cancelAllRequests()
        // A theme search is always for sounds, with an empty search string, the theme's label as
        // the theme and its slug as the slug.
        searchpageRepository.refreshResults(ACTUAL_CONTENT_TYPE.SOUND, pageNumber, "", theme.label, sortOrder = sortOrder,
            sortBy = sortBy, minDuration = null, maxDuration = null, slugTheme = theme.slug, activity)
    }

    class Factory(val app: Application, val activity: MainActivity) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts a request for SearchpageViewModel or any of its supertypes; any other class
            // throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(SearchpageViewModel::class.java)) {
                return SearchpageViewModel(app, activity) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
