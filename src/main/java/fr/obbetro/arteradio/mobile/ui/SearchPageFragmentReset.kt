package fr.obbetro.arteradio.mobile.ui

/**
 * resets all the search status flags for a new search and clean previous search results
 */
suspend fun SearchPageFragment.resetSearchFlags(){
    viewModel.reset()
    // Both counts are zeroed so that flags from the previous search don't carry into the next one.
    binding.hasAuthors = 0
    binding.hasContents = 0
}
