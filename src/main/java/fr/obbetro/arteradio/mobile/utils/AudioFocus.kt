/*
 * Two-value audio focus state: focus currently held, or lost.
 */
package fr.obbetro.arteradio.mobile.utils

enum class AudioFocus {
    LOST,
    FOCUS
}
