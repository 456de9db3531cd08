/*
 * Serializable image record with an id, source and alt text; all empty by default.
 */
package fr.obbetro.arteradio.mobile.model.v1

import java.io.Serializable

data class Image(
    var id : Int,
    var src: String,
    var alt: String
) : Serializable {

    constructor(): this(0, "", "")

}
