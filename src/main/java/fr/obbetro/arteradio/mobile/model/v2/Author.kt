/*
 * Holds one author's profile text, optional image and the uuids and entries of their sounds, and
 * can be serialized.
 */
package fr.obbetro.arteradio.mobile.model.v2

import java.io.Serializable

data class Author(var uuid: String, var slug: String, var name: String, var sortName: String, var annotation: String?,
                       var description: String,
                       var mainImage: Image?, var allSoundsUuids:MutableList<String>, var firstSounds:MutableList<ContentEntity>
) : Serializable {
    /**
     * Fills every string with empty text, the image with null and both lists empty.
     */
    constructor() : this("","", "","","", "",null, mutableListOf(), mutableListOf())

}
