/*
 * Enumerates five contexts: search, downloads, continue reading, new episodes and favorites.
 */
package fr.obbetro.arteradio.mobile.ui.adapters

enum class SEARCHCONTEXT {
    SEARCH,
    DOWNLOAD,
    CONTINUEREADING,
    NEWEPISODES,
    FAVORITES
}
