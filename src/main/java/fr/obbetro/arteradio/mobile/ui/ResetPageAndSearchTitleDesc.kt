package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.ORDER_TYPE
import fr.obbetro.arteradio.mobile.model.v2.SORT_TYPE

/**
 * Resets the current page to 0 and performs a search sorted by [SORT_TYPE.TITLE] in [ORDER_TYPE.DESC] order.
 */
internal suspend fun SearchPageFragment.resetPageAndSearchTitleDesc(): Unit {

    // Same reset as the ascending variant; only the order differs.
    currentPage = 0
    performSpecialSearch(PAGINATION_PAGE_SIZE, SORT_TYPE.TITLE, ORDER_TYPE.DESC)
}
