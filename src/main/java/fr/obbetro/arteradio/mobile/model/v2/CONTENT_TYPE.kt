/*
 * Splits content into two kinds: a collection or a single sound.
 */
package fr.obbetro.arteradio.mobile.model.v2

enum class CONTENT_TYPE{
    COLLECTION ,
    SOUND
}
