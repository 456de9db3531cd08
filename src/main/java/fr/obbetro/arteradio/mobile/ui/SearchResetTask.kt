/*
 * Resets the search page's view model through its suspending reset call.
 */
package fr.obbetro.arteradio.mobile.ui

internal suspend fun searchResetTask(fragment: SearchPageFragment) =
    fragment.viewModel.reset()
