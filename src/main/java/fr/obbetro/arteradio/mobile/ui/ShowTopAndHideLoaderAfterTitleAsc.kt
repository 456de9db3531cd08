package fr.obbetro.arteradio.mobile.ui

import android.view.View

/**
 * Updates the UI after a sort operation on title in ascending order.
 *
 * Scrolls the RecyclerView to the top and hides the loader.
 */
internal suspend fun SearchPageFragment.showTopAndHideLoaderAfterTitleAsc(): Unit {

    // Returns to the first item before the loader is hidden.
    binding.listRecycler.scrollToPosition(0)
    binding.progressLoader.setVisibility(View.GONE)

}
