package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.ORDER_TYPE
import fr.obbetro.arteradio.mobile.model.v2.SORT_TYPE

/**
 * Executes a special search of type [SORT_TYPE.CREATION_DATE] with order [ORDER_TYPE.DESC].
 *
 * Delegates to [performSpecialSearch] with the specified sort and order types.
 */
internal suspend fun SearchPageFragment.searchCreationDateDesc(): Unit {
    // Leaves currentPage untouched, so this continues from the page already set; the reset
    // variants zero it first.
    performSpecialSearch(PAGINATION_PAGE_SIZE, SORT_TYPE.CREATION_DATE, ORDER_TYPE.DESC)
}
