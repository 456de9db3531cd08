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

/**
 * Clears the previous results (see searchResetTask).
 */
internal suspend fun searchPageIoBlock(fragment: SearchPageFragment) = searchResetTask(fragment)

/**
 * Zeroes both counts, on the main thread, so no flag of the previous search carries over.
 */
internal fun searchPageMainBlock(fragment: SearchPageFragment) {
    fragment.binding.hasAuthors = 0
    fragment.binding.hasContents = 0
}
