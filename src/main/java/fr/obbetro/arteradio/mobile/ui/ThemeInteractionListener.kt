/*
 * Callback that a host implements to open a selected thesaurus theme entry.
 */
package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.ThesaurusEntry

interface ThemeInteractionListener {
    fun openTheme(theme: ThesaurusEntry)

}
