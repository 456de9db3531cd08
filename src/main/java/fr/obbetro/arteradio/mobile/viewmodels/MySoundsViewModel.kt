package fr.obbetro.arteradio.mobile.viewmodels

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import fr.obbetro.arteradio.mobile.database.getDatabase
import fr.obbetro.arteradio.mobile.model.v2.DatabaseBookmarks
import fr.obbetro.arteradio.mobile.model.v2.DatabaseDownload
import fr.obbetro.arteradio.mobile.model.v2.DatabaseInProgress
import fr.obbetro.arteradio.mobile.model.v2.DatabaseSubs
import fr.obbetro.arteradio.mobile.network.ArteRadioNetwork
import fr.obbetro.arteradio.mobile.ui.SHARED_PREF
import fr.obbetro.arteradio.mobile.ui.SHARED_PRE_readEpisodes

/**
 * The "Mes sons" page's data: the subscriptions, bookmarks, in-progress sounds and downloads kept
 * in Room, each observed as it changes.
 */
class MySoundsViewModel(activity: AppCompatActivity) : ViewModel() {

    private val database = getDatabase(activity)

    val subsLiveData: LiveData<List<DatabaseSubs>> = database.subsDao.getAll()
    val bookmarksLiveData: LiveData<List<DatabaseBookmarks>> = database.bookmarksDao.getAll()
    val continueLiveData: LiveData<List<DatabaseInProgress>> = database.inProgressDAO.getAll()
    val downloadLiveData: LiveData<List<DatabaseDownload>> = database.downloadsDao.getAll()

    /**
     * Fetches the series' episodes and counts those not read yet (readEpisodes) into its unread.
     * Network errors are thrown to the caller; the subscription is changed in place, not saved.
     */
    suspend fun refreshOneSubsEpisodes(context: Context, sub: DatabaseSubs) {
        val serie = ArteRadioNetwork.getServices(context).getContentDetails(sub.serieDetails.uuid)[0]
        val readEpisodes = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE)
            .getString(SHARED_PRE_readEpisodes, "") ?: ""
        sub.serieDetails.allEpisodesUuids = serie.allEpisodesUuids
        sub.serieDetails.unread = serie.allEpisodesUuids.count { !readEpisodes.contains(it) }
    }

    class Factory(val activity: AppCompatActivity) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(MySoundsViewModel::class.java)) {
                return MySoundsViewModel(activity) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
