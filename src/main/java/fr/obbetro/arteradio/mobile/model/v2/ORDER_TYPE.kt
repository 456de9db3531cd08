/*
 * Names the two sort directions, descending and ascending.
 */
package fr.obbetro.arteradio.mobile.model.v2

enum class ORDER_TYPE {
    DESC,
    ASC
}
