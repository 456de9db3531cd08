package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.ORDER_TYPE
import fr.obbetro.arteradio.mobile.model.v2.SORT_TYPE

/**
 * Resets the current page and performs a search sorted by [SORT_TYPE.CREATION_DATE] in [ORDER_TYPE.DESC] order.
 */
internal suspend fun SearchPageFragment.resetPageAndSearchCreationDateDesc(): Unit {
    // Zeroed before the search so the new ordering starts from its first page.
    currentPage = 0
    performSpecialSearch(PAGINATION_PAGE_SIZE, SORT_TYPE.CREATION_DATE, ORDER_TYPE.DESC)
}
