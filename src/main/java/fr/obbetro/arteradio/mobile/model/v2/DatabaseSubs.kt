/*
 * Ties a series ContentEntity to a String id and a Long date.
 */
package fr.obbetro.arteradio.mobile.model.v2

data class DatabaseSubs(var id: String = "",
                     var date: Long = 0,
                     var serieDetails: ContentEntity = ContentEntity(),
                     ) {}
