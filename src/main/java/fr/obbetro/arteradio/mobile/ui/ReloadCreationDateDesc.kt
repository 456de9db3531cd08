package fr.obbetro.arteradio.mobile.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reloads the search sorted by creation date in descending order, then updates the UI.
 *
 * Runs the search on the IO dispatcher and the UI update on the main dispatcher.
 */
internal suspend fun SearchPageFragment.reloadCreationDateDesc(): Unit {
    // withContext suspends until the search returns, so the loader hides only afterwards.
    withContext(Dispatchers.IO) { resetPageAndSearchCreationDateDesc() }
    // Views are touched only on the main thread.
    withContext(Dispatchers.Main) { showTopAndHideLoaderAfterDateSearch() }
}
