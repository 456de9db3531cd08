/*
 * Serializable pair of an id and a title, both with defaults.
 */
package fr.obbetro.arteradio.mobile.model.v1

import java.io.Serializable

data class AssociedSound(

        var id: Int = 0,

        var title: String = ""
) : Serializable
