/*
 * Runs the search screen's queries against the remote API and publishes the results through
 * LiveData fields, while search history is read from and written to the local database. Each
 * suspend method makes its network call on the IO dispatcher. Failures there are caught and either
 * shown as a notification on the given activity or logged. The method then switches to the Main
 * dispatcher to assign LiveData values, so observers only ever see main-thread updates. When the
 * call fails, the value the result variable held before the call is what gets published.
 */
package fr.obbetro.arteradio.mobile.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.database.ArteRadioDatabase
import fr.obbetro.arteradio.mobile.model.v2.ACTUAL_CONTENT_TYPE
import fr.obbetro.arteradio.mobile.model.v2.Author
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.DatabaseSearchHistory
import fr.obbetro.arteradio.mobile.model.v2.NetworkResult
import fr.obbetro.arteradio.mobile.model.v2.ORDER_TYPE
import fr.obbetro.arteradio.mobile.model.v2.SORT_TYPE
import fr.obbetro.arteradio.mobile.network.ArteRadioNetwork
import fr.obbetro.arteradio.mobile.network.CancelledException
import fr.obbetro.arteradio.mobile.network.NoConnectivityException
import fr.obbetro.arteradio.mobile.network.VersionException
import fr.obbetro.arteradio.mobile.ui.MainActivity
import java.util.concurrent.CancellationException
import java.util.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.logging.HttpLoggingInterceptor

class SearchpageRepository(private val database: ArteRadioDatabase) {
    /**
     * Number of items per results page. refreshResults multiplies it by the page number to build
     * the window it requests.
     */
    val PAGE_SIZE = 30
    private val logger = Logger.getLogger("SearchpageRepository")

    var contents = MutableLiveData<List<ContentEntity>>()
    var authors = MutableLiveData<List<Author>>()
    /**
     * Taken straight from the search history DAO, so none of this class's methods refresh it. It
     * shows whatever the DAO query emits, including rows added through addToHistory.
     */
    val history: LiveData<List<DatabaseSearchHistory>> = database.searchHistoryDAO.getSearchHistory()
    var totalNumber = MutableLiveData<Int>()
    var currentNumber = MutableLiveData<Int>()

    /**
     * Never assigned in this class. refreshResults compares the query or theme against it and
     * discards responses that belong to another search.
     */
    var lastSearch = ""

    /**
     * Runs the DAO insert on the caller's thread with no dispatcher switch. How a repeated search
     * string is handled depends on the DAO.
     */
    fun addToHistory(search: String) {
        val new = DatabaseSearchHistory()
        new.search = search
        database.searchHistoryDAO.insert(new)
    }

    /**
     * Clears both result lists on the Main dispatcher, since LiveData values are set here with
     * value rather than postValue.
     */
    suspend fun reset() {
        withContext(Dispatchers.Main) {
            contents.value = ArrayList()
            authors.value = ArrayList()
        }
    }

    /**
     * Asks for only a tiny window (0 to 1) sorted by title with no content type or theme. Only
     * totalElements is read from the response, to get the overall match count for the duration
     * filter.
     */
    suspend fun refreshTotalResults(
        searchString: String,
        minDuration: Int?,
        maxDuration: Int?,
        context: MainActivity
    ) {
        // Starts with a default result so the Main block below always has something to publish,
        // even when every catch branch was taken.
        var searchResult = NetworkResult<ContentEntity>()

        withContext(Dispatchers.IO) {
            // Changes the shared logging interceptor, so every later request through
            // ArteRadioNetwork logs full bodies, not just this one.
            ArteRadioNetwork.logging.level = HttpLoggingInterceptor.Level.BODY

            // Handlers are checked in order, so the specific exceptions must stay above the broad
            // IOException and Exception catches or they would never be reached.
            try {
                val apiService = ArteRadioNetwork.getServices(context)
                searchResult = apiService.search(
                    searchString,
                    SORT_TYPE.TITLE,
                    ORDER_TYPE.ASC,
                    null,
                    minDuration,
                    maxDuration,
                    0,
                    1,
                    null,
                    false
                )
            } catch (e: NoConnectivityException) {
                val message = context.resources.getString(R.string.no_network)
                context.showNotification(message)
            } catch (e: VersionException) {
                val message = context.resources.getString(R.string.update_version)
                context.showNotification(message)
            } catch (e: CancelledException) {
                logger.warning("Cancel exception catched in refreshSounds")
            } catch (e: java.io.IOException) {
                logger.warning("IO exception catched in refreshSounds : ${e.message}")
            } catch (e: CancellationException) {
                // Nothing to do when the job is cancelled
            } catch (e: Exception) {
                // Only unexpected exceptions are sent to Crashlytics. Connectivity, version and
                // cancellation cases are handled without a report.
                FirebaseCrashlytics.getInstance().recordException(e)
                val message = context.resources.getString(R.string.retry_later)
                context.showNotification(message)
            }
        }

        withContext(Dispatchers.Main) {
            // Publishes the count even if the request failed, in which case it is the default
            // NetworkResult's totalElements.
            totalNumber.value = searchResult.totalElements
        }
    }

    /**
     * Loads one page of results with every filter passed through. The theme parameter is only used
     * for the staleness check below, while slugTheme is what reaches the API.
     */
    suspend fun refreshResults(
        actualContentType: ACTUAL_CONTENT_TYPE?,
        pageNumber: Int?,
        searchString: String,
        theme: String?,
        sortOrder: ORDER_TYPE?,
        sortBy: SORT_TYPE?,
        minDuration: Int?,
        maxDuration: Int?,
        slugTheme: String?,
        context: MainActivity
    ) {
        var searchResult = NetworkResult<ContentEntity>()

        withContext(Dispatchers.IO) {
            ArteRadioNetwork.logging.level = HttpLoggingInterceptor.Level.BODY

            try {
                val apiService = ArteRadioNetwork.getServices(context)
                searchResult = apiService.search(
                    searchString,
                    sortBy,
                    sortOrder,
                    actualContentType,
                    minDuration,
                    maxDuration,
                    PAGE_SIZE * (pageNumber ?: 0),
                    PAGE_SIZE * ((pageNumber ?: 0) + 1),
                    slugTheme,
                    false
                )
            } catch (e: NoConnectivityException) {
                val message = context.resources.getString(R.string.no_network)
                context.showNotification(message)
            } catch (e: VersionException) {
                val message = context.resources.getString(R.string.update_version)
                context.showNotification(message)
            } catch (e: CancelledException) {
                logger.warning("Cancel exception catched in refreshSounds")
            } catch (e: java.io.IOException) {
                logger.warning("IO exception catched in refreshSounds : ${e.message}")
            } catch (e: CancellationException) {
                // Nothing to do when the job is cancelled
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                val message = context.resources.getString(R.string.retry_later)
                context.showNotification(message)
            }
        }

        withContext(Dispatchers.Main) {
            // Drops responses whose query no longer matches lastSearch, so a slow earlier request
            // cannot overwrite newer results. A null theme never matches a non-null lastSearch,
            // because Kotlin's nullable equals returns false.
            if (searchString == lastSearch || theme.equals(lastSearch)) {
                // Stores the count for the filtered query in currentNumber, kept apart from
                // totalNumber, which refreshTotalResults fills with the duration-only count.
                currentNumber.value = searchResult.totalElements
                contents.value = searchResult.results
            }
        }
    }

    /**
     * Looks up authors by name and replaces the authors list with the response.
     */
    suspend fun refreshAuthors(
        authorName: String,
        context: MainActivity
    ) {
        // Starts with an empty result so a failed request clears the authors list instead of
        // leaving the previous one.
        var authorsFromNetwork: NetworkResult<Author> = NetworkResult(0, ArrayList())

        withContext(Dispatchers.IO) {
            ArteRadioNetwork.logging.level = HttpLoggingInterceptor.Level.BODY

            try {
                val apiService = ArteRadioNetwork.getServices(context)
                authorsFromNetwork = apiService.getAuthors(authorName)
            } catch (e: NoConnectivityException) {
                val message = context.resources.getString(R.string.no_network)
                context.showNotification(message)
            } catch (e: VersionException) {
                val message = context.resources.getString(R.string.update_version)
                context.showNotification(message)
            } catch (e: CancelledException) {
                logger.warning("Cancel exception catched in refreshAuthors")
            } catch (e: java.io.IOException) {
                logger.warning("IO exception catched in refreshAuthors : ${e.message}")
            } catch (e: CancellationException) {
                // Nothing to do when the job is cancelled
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                val message = context.resources.getString(R.string.retry_later)
                context.showNotification(message)
            }
        }

        withContext(Dispatchers.Main) {
            authors.value = authorsFromNetwork.results
        }
    }

    /**
     * Fetches full content details for the given ids and publishes them as the current contents.
     * This overwrites whatever a text search had put there.
     */
    suspend fun getResultsByAuthor(
        uuids: List<String>,
        context: MainActivity
    ) {
        // Starts empty, so on failure both totalNumber and contents become zero and an empty list.
        var searchResult: ArrayList<ContentEntity> = ArrayList()

        withContext(Dispatchers.IO) {
            ArteRadioNetwork.logging.level = HttpLoggingInterceptor.Level.BODY

            try {
                val apiService = ArteRadioNetwork.getServices(context)
                searchResult = apiService.getContentsDetails(uuids)
            } catch (e: NoConnectivityException) {
                val message = context.resources.getString(R.string.no_network)
                context.showNotification(message)
            } catch (e: VersionException) {
                val message = context.resources.getString(R.string.update_version)
                context.showNotification(message)
            } catch (e: CancelledException) {
                logger.warning("Cancel exception catched in refreshSounds")
            } catch (e: java.io.IOException) {
                logger.warning("IO exception catched in refreshSounds : ${e.message}")
            } catch (e: CancellationException) {
                // Nothing to do when the job is cancelled
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                val message = context.resources.getString(R.string.retry_later)
                context.showNotification(message)
            }
        }

        withContext(Dispatchers.Main) {
            // Uses the size of the returned list as the total, since this endpoint returns a plain
            // list with no totalElements field. No lastSearch check is made here.
            totalNumber.value = searchResult.size
            contents.value = searchResult
        }
    }
}
