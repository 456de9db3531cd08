/*
 * Lists the five collection kinds, the same as ACTUAL_CONTENT_TYPE without SOUND.
 */
package fr.obbetro.arteradio.mobile.model.v2

enum class COLLECTION_TYPE{
    SERIE ,
    SHOW,
    PLAYLIST,
    STREAM,
    FLUX
}
