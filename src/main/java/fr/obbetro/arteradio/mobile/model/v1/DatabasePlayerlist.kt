/*
 * Holds an id and a mutable list of Sound entries.
 */
package fr.obbetro.arteradio.mobile.model.v1

import java.util.ArrayList

data class DatabasePlayerlist (
        var id : Long,
        var sounds: ArrayList<Sound>
) {
    constructor(): this(0, ArrayList<Sound>() )

    /**
     * Counts as empty when the list is null or holds no elements.
     */
    fun isEmpty(): Boolean{
        return sounds == null || sounds.isEmpty()
    }
}
