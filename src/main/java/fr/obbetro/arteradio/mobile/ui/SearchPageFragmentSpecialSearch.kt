package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.ORDER_TYPE
import fr.obbetro.arteradio.mobile.model.v2.SORT_TYPE

/**
 * performs a special search sorted by creation date, newest first
 */
suspend fun SearchPageFragment.runSpecialSearch() {
    // Sort field and direction are fixed, so every special search returns the newest items first.
    performSpecialSearch(PAGINATION_PAGE_SIZE, SORT_TYPE.CREATION_DATE, ORDER_TYPE.DESC)
}
