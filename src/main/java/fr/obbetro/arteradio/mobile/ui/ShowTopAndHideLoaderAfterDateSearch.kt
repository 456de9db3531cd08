package fr.obbetro.arteradio.mobile.ui

import android.view.View

/**
 * Updates the UI after a sort operation on creation date.
 *
 * Scrolls the RecyclerView to the top and hides the loader.
 */
internal suspend fun SearchPageFragment.showTopAndHideLoaderAfterDateSearch(): Unit {
    // Back to the top so the first results of the new ordering are visible.
    binding.listRecycler.scrollToPosition(0)
    binding.progressLoader.setVisibility(View.GONE)
}
