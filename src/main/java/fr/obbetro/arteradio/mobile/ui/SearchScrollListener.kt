/*
 * Loads more search results when a drag ends at the bottom of the list, and keeps an alphabet
 * index in step with the top result. After an idle check, a coroutine in the lifecycle scope runs
 * loadNextPage on the IO dispatcher and then showLoadedPage on Main. A flag set on drag and
 * cleared on idle gates the check. The fragment's currentPage and binding.isLoading are shared
 * between the steps.
 */
package fr.obbetro.arteradio.mobile.ui

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.obbetro.arteradio.mobile.model.v2.ORDER_TYPE
import fr.obbetro.arteradio.mobile.model.v2.SORT_TYPE
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchScrollListener(
    val manager: RecyclerView.LayoutManager,
    val fragment: SearchPageFragment,
    private val interactionListener: SearchInteractionListener,
    private var isFirstTimeOnScrolledCall: Boolean,
    private val scope: LifecycleCoroutineScope,
) : RecyclerView.OnScrollListener() {
    /**
     * In alphabet mode, sends updateAlpha the first letter of the title of the first fully visible
     * result.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (manager is LinearLayoutManager) {
            if (fragment.searchResultAdapter.alphabet) {
                val firstFullyVisiblePosition = manager.findFirstCompletelyVisibleItemPosition()
                // The manager returns -1 when no item is fully visible, and then nothing is sent.
                if (firstFullyVisiblePosition > -1) {
                    interactionListener.updateAlpha(
                        fragment.searchResultAdapter.contents[firstFullyVisiblePosition].title.substring(
                            0,
                            1
                        )
                    )
                }
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Once the list settles after a drag, load the next page if its end is reached
        if (newState == RecyclerView.SCROLL_STATE_IDLE && isFirstTimeOnScrolledCall) {
            // Set back to true only on drag, so each drag checks for a page load at most
            // once.
            isFirstTimeOnScrolledCall = false
            // childCount is the number of attached views, and itemCount is the adapter total.
            val layoutManager = fragment.binding.listRecycler.layoutManager
            if (layoutManager != null) {
                val visibleItemCount: Int = layoutManager.childCount
                val totalItemCount: Int = layoutManager.itemCount
                val pastVisiblesItems: Int =
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // A null isLoading counts as idle. For example, with 10 views visible from
                // position 40 and 50 items in total, 10+40 >= 50, so a page loads; with 60 items
                // it does not.
                if (fragment.binding.isLoading != true && visibleItemCount + pastVisiblesItems >= totalItemCount) {
                    // A value of -1 means nothing is visible, so an empty list never loads.
                    if (0 <= pastVisiblesItems) {
                        // With no theme or author, only moreLoader shows and isLoading stays
                        // unset; otherwise the full loader shows and isLoading blocks repeat
                        // loads.
                        if (fragment.theme == null && fragment.author == null) {
                            fragment.binding.moreLoader.isVisible = true
                        } else {
                            fragment.binding.progressLoader.isVisible = true
                            fragment.binding.isLoading = true
                        }

                        // The captured pastVisiblesItems lets showLoadedPage refresh the index for
                        // that same position.
                        scope.launch {
                            withContext(Dispatchers.IO) {
                                loadNextPage()
                            }
                            withContext(Dispatchers.Main) {
                                showLoadedPage(
                                    pastVisiblesItems = pastVisiblesItems
                                )
                            }
                        }

                    }
                }
            }
        }
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            isFirstTimeOnScrolledCall = true
        }
    }

    /**
     * currentPage is incremented before the request, so the next page is fetched. The atoz or ztoa
     * toggle picks title ascending or descending; otherwise the sort is creation date descending.
     */
    private suspend fun loadNextPage() {
        fragment.currentPage += 1
        if (fragment.binding.atoz.isSelected) {
            fragment.performSpecialSearch(
                fragment.PAGINATION_PAGE_SIZE,
                SORT_TYPE.TITLE,
                ORDER_TYPE.ASC,
            )
        } else if (fragment.binding.ztoa.isSelected) {
            fragment.performSpecialSearch(
                fragment.PAGINATION_PAGE_SIZE,
                SORT_TYPE.TITLE,
                ORDER_TYPE.DESC,
            )
        } else {
            fragment.performSpecialSearch(
                fragment.PAGINATION_PAGE_SIZE,
                SORT_TYPE.CREATION_DATE,
                ORDER_TYPE.DESC,
            )
        }
    }

    /**
     * Hides both loaders and clears isLoading whichever branch started the load. The size check
     * keeps the index lookup within the loaded contents.
     */
    private fun showLoadedPage(pastVisiblesItems: Int) {
        fragment.binding.isLoading = false
        fragment.binding.progressLoader.isVisible = false
        fragment.binding.moreLoader.isVisible = false
        if (fragment.searchResultAdapter.alphabet && pastVisiblesItems > -1 && fragment.searchResultAdapter.contents.size > pastVisiblesItems) {
            interactionListener.updateAlpha(
                fragment.searchResultAdapter.contents[pastVisiblesItems].title.substring(
                    0,
                    1
                )
            )
        }
    }
}
