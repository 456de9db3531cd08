/*
 * Receives the search filters' choices: first letter, duration range, and the term to search for.
 */
package fr.obbetro.arteradio.mobile.ui

interface SearchInteractionListener {
    fun updateAlpha(letter: String)
    fun updateDuration(minDuration: Int?, maxDuration: Int?, actionName: String)
    fun search(searchTerm: String, forceSearch: Boolean, fromHistory: Boolean)
}
