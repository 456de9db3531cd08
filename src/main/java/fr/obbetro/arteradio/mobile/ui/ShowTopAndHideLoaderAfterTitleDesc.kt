package fr.obbetro.arteradio.mobile.ui

import android.view.View

/**
 * Updates the UI after a sort operation on title in descending order.
 *
 * Scrolls the RecyclerView to the top and hides the loader.
 */
internal suspend fun SearchPageFragment.showTopAndHideLoaderAfterTitleDesc(): Unit {

    // Scroll to the top so the reordered list shows from its first item.
    binding.listRecycler.scrollToPosition(0)
    binding.progressLoader.setVisibility(View.GONE)

}
