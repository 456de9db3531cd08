/*
 * Pairs a numeric id with one content entry, defaulting to id 0.
 */
package fr.obbetro.arteradio.mobile.model.v2

data class Classics(
        var id:Long,
        var classics:ContentEntity
){
    constructor() : this(0 , ContentEntity())
}
