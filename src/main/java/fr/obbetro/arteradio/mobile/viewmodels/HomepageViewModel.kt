/*
 * Exposes the cached homepage and classics as LiveData and refreshes the homepage through the
 * repository at most once an hour. The hour is measured from a process-wide timestamp shared by
 * every instance and checked only during construction. An IOException raises the error flag only
 * when no homepage is cached, and both flags are reset after a successful refresh.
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
import fr.obbetro.arteradio.mobile.model.v2.Classics
import fr.obbetro.arteradio.mobile.model.v2.HomePage
import fr.obbetro.arteradio.mobile.repository.HomepageRepository
import fr.obbetro.arteradio.mobile.ui.MainActivity
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * Starts at 0, so the first instance in a process always refreshes.
 */
var lastUpdate_HP = 0L
class HomepageViewModel (application: Application, var activity: MainActivity) : AndroidViewModel(application) {


    private val homepageRepository = HomepageRepository(getDatabase(application))

    val homepage: LiveData<HomePage> = homepageRepository.homepage
    /**
     * Only the homepage is refreshed by this class; classics shows whatever the repository already
     * holds.
     */
    val classics: LiveData<Classics> = homepageRepository.classics


    private val _eventNetworkError = MutableLiveData<Boolean>().apply { postValue(false) }
    val eventNetworkError: LiveData<Boolean>
        get() = _eventNetworkError

    private val _isNetworkErrorShown = MutableLiveData<Boolean>().apply { postValue(false) }
    val isNetworkErrorShown: LiveData<Boolean>
        get() = _isNetworkErrorShown

    init {
        // Refresh the homepage at most once an hour
        val currentTime = System.currentTimeMillis()
        // With the last refresh at T, an instance created at T + 59 minutes skips the refresh, and
        // one created at T + 61 minutes triggers it.
        if (currentTime - lastUpdate_HP > 60 * 60 * 1000) {
            refreshDataFromRepository()
            // Written right after the coroutine is launched, before it finishes, so a failed
            // refresh still blocks retries for an hour.
            lastUpdate_HP = currentTime
        }
    }

    private fun refreshDataFromRepository() {
        viewModelScope.launch {
            try {
                // Load the homepage
                    homepageRepository.refreshHomepage(activity)

                    _eventNetworkError.value = false
                    _isNetworkErrorShown.value = false
                } catch (networkError: IOException) {
                    // Only report the error when there is no cached homepage
                    if (homepage.value == null) {
                        // Leaves the cached homepage on screen without an error when one exists.
                        _eventNetworkError.value = true
                    }
                }
        }
    }
    fun onNetworkErrorShown() {
        _isNetworkErrorShown.value = true
    }
    class Factory(val app: Application, val activity: MainActivity) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(HomepageViewModel::class.java)) {
                // A request for any unrelated class throws instead.
                return HomepageViewModel(app, activity) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
