package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.ORDER_TYPE
import fr.obbetro.arteradio.mobile.model.v2.SORT_TYPE

/**
 * Resets the current page to 0 and performs a search sorted by [SORT_TYPE.TITLE] in [ORDER_TYPE.ASC] order.
 */
internal suspend fun SearchPageFragment.resetPageAndSearchTitleAsc(): Unit {

    // Zeroed first so the title sort starts from its first page.
    currentPage = 0
    performSpecialSearch(PAGINATION_PAGE_SIZE, SORT_TYPE.TITLE, ORDER_TYPE.ASC)
}
