package fr.obbetro.arteradio.mobile.ui

/**
 * Page size shared across the package, set at ten items.
 */
val PAGE_SIZE = 10
