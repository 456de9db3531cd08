package fr.obbetro.arteradio.mobile.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The main block starts only after the IO block has returned.
 */
internal suspend fun searchPageIoMainTask(fragment: SearchPageFragment) {
    withContext(Dispatchers.IO) { searchPageIoBlock(fragment) }
    withContext(Dispatchers.Main) { searchPageMainBlock(fragment) }
}
