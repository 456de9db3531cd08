/*
 * Stores one search string under a Long id that defaults to zero.
 */
package fr.obbetro.arteradio.mobile.model.v2

data class DatabaseSearchHistory(var id: Long = 0,
                                 var search: String = "")
