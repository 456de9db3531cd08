/*
 * Enumerates six content kinds: a single sound plus the five collection kinds.
 */
package fr.obbetro.arteradio.mobile.model.v2

enum class ACTUAL_CONTENT_TYPE {
    SOUND,
    SERIE,
    SHOW,
    PLAYLIST,
    STREAM,
    FLUX
}
