package fr.obbetro.arteradio.mobile.ui

import android.view.View

import fr.obbetro.arteradio.mobile.model.v2.ACTUAL_CONTENT_TYPE

/**
 * Perform the actual search
 * @filter: the text to search for
 * @forceSearch: passed on to the view model search
 */
suspend fun SearchPageFragment.searchWith(filter: String, forceSearch: Boolean){
    binding.progressLoaderSearch.visibility = View.VISIBLE
    // All, Authors and any unmatched filter map to null, so none of them narrows the search by
    // content type.
    val param = when(currentlySelectedFilter){
        binding.selectAll -> null
        binding.selectSounds -> ACTUAL_CONTENT_TYPE.SOUND
        binding.selectSeries -> ACTUAL_CONTENT_TYPE.SERIE
        binding.selectPrograms -> ACTUAL_CONTENT_TYPE.SHOW
        binding.selectAuthors -> null
        else -> null
    }
    viewModel.search(param, filter, currentPage, "", forceSearch, minDuration, maxDuration, null)
}
