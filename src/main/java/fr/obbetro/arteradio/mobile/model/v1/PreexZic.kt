/*
 * Serializable record of an id, title and credits; only id, title and performer are reassignable.
 */
package fr.obbetro.arteradio.mobile.model.v1

import java.io.Serializable

class PreexZic(
        var id: Int,
        var title: String,
        var performer: String,
        val composer: String,
        val writer: String,
        val producer: String): Serializable
{

    constructor(): this(0, "", "", "", "", "")

}
