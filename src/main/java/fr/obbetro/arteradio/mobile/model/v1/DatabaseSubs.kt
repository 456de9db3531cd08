/*
 * Mutable record linking an id and a Long date to SerieDetails.
 */
package fr.obbetro.arteradio.mobile.model.v1

data class DatabaseSubs(
        var id : Long,
        var date : Long,
        var serieDetails : SerieDetails
) {
    constructor() : this(0,0, SerieDetails())
}
