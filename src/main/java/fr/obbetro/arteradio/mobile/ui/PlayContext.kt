/*
 * How a sound was started; in shouldAutoStop only isolated turns autostopping on.
 */
package fr.obbetro.arteradio.mobile.ui

enum class PlayContext {
    isolated
    , customPlaylist
    , startup
}
