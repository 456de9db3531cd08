/*
 * Four sort keys; declaration order gives ordinals 0 through 3.
 */
package fr.obbetro.arteradio.mobile.model.v2

enum class SORT_TYPE {
    CREATION_DATE, PUBLICATION_START_DATE, PUBLICATION_STATE, TITLE
}
