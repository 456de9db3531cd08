/*
 * Exposes the explore page's cached themes, popular series and homepage data as LiveData, and
 * starts a coroutine refresh as soon as the view model is created. Popular series are refreshed on
 * every creation, while themes are refreshed only when more than an hour has passed since the last
 * successful themes refresh, tracked in a process-wide timestamp shared by all instances. An
 * IOException raises the error flag only when themes or series has no cached value, and the error
 * and its shown flag are reset after a successful refresh.
 */
package fr.obbetro.arteradio.mobile.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import fr.obbetro.arteradio.mobile.database.getDatabase
import fr.obbetro.arteradio.mobile.model.v2.ArteRadioSeriesExplorer
import fr.obbetro.arteradio.mobile.model.v2.DatabaseExplorerThemes
import fr.obbetro.arteradio.mobile.model.v2.HomePage
import fr.obbetro.arteradio.mobile.repository.ExplorepageRepository
import fr.obbetro.arteradio.mobile.repository.HomepageRepository
import fr.obbetro.arteradio.mobile.ui.MainActivity
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.logging.Logger

/**
 * Top-level, so it survives across view model instances for the life of the process; starting at 0
 * makes the first refresh include themes.
 */
var lastUpdate_Explo = 0L
class ExplorepageViewModel (application: Application, var activity: MainActivity) : AndroidViewModel(application) {

    private val logger = Logger.getLogger("ExplorePageViewModel")

    private val explorepageRepository = ExplorepageRepository(getDatabase(application))
    private val homepageRepository = HomepageRepository(getDatabase(application))


    val themes: LiveData<DatabaseExplorerThemes?> = explorepageRepository.themes
    val seriesExplorer: LiveData<ArteRadioSeriesExplorer?> = explorepageRepository.seriesExplorer
    val homepage: LiveData<HomePage> = homepageRepository.homepage


    private val _eventNetworkError = MutableLiveData<Boolean>().apply { postValue(false) }
    val eventNetworkError: LiveData<Boolean>
        get() = _eventNetworkError

    private val _isNetworkErrorShown = MutableLiveData<Boolean>().apply { postValue(false) }
    val isNetworkErrorShown: LiveData<Boolean>
        get() = _isNetworkErrorShown

    init {
        refreshDataFromRepository()
    }

    private fun refreshDataFromRepository() {
        viewModelScope.launch {
            try {
                // Popular series are always refreshed; themes at most once an hour
                val currentTime = System.currentTimeMillis()
                // 60 * 60 * 1000 is 3,600,000 ms, so a view model created 30 minutes after a
                // themes refresh takes the else branch.
                if (currentTime - lastUpdate_Explo > 60 * 60 * 1000){
                    explorepageRepository.refreshPopularSeries(activity)
                    explorepageRepository.refreshThemes(activity)
                    // Set only after both refreshes return; if either throws, the timestamp is
                    // unchanged and the next creation retries themes.
                    lastUpdate_Explo = currentTime
                }
                else{
                    explorepageRepository.refreshPopularSeries(activity)
                }
                // Cleared after success so an error from an earlier failed attempt is no longer
                // reported.
                _eventNetworkError.value = false
                _isNetworkErrorShown.value = false

            } catch (networkError: IOException) {
                // Only report the error when there is no cached data to show
                if(themes.value == null || seriesExplorer.value== null){
                    // With both themes and series already cached, a failed refresh stays silent
                    // and the cached data keeps showing.
                    _eventNetworkError.value = true
                }
            }
        }
    }

    fun onNetworkErrorShown() {
        // Stays true until the next successful refresh resets both flags.
        _isNetworkErrorShown.value = true
    }

    class Factory(val app: Application, val activity: MainActivity) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Also passes when a supertype of this view model is requested; any other class
            // throws.
            if (modelClass.isAssignableFrom(ExplorepageViewModel::class.java)) {
                return ExplorepageViewModel(app, activity) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
