/*
 * Lists the kinds of block that a HomeBlock's type can take.
 */
package fr.obbetro.arteradio.mobile.model.v2

enum class HomeBlockType {
    BANNER,
    WEEKLY_HIGHLIGHT,
    FOCUS_PLAYLIST,
    FOCUS_COLLECTION,
    TREND,
    PODCASTS_HIGHLIGHT,
    RANDOM_SOUND,
    CUSTOM_HIGHLIGHT
}
