package fr.obbetro.arteradio.mobile.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reloads the search sorted by title in ascending order, then updates the UI.
 *
 * Runs the search on the IO dispatcher and the UI update on the main dispatcher.
 */
internal suspend fun SearchPageFragment.reloadTitleAsc(): Unit {
    // The search runs off the main thread; the UI step waits until it returns.
    withContext(Dispatchers.IO) { resetPageAndSearchTitleAsc() }
    withContext(Dispatchers.Main) { showTopAndHideLoaderAfterTitleAsc() }
}
