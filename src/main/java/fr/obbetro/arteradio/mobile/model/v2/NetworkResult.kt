/*
 * Pairs a list of results of type T with an element count.
 */
package fr.obbetro.arteradio.mobile.model.v2

data class NetworkResult<T> (
    var totalElements: Int,
    var results : List<T>
){
    /**
     * Gives an empty result: a count of zero and an empty list.
     */
    constructor()
            : this(
        0, ArrayList<T>()
    )

}
