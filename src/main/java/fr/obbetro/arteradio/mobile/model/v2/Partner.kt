/*
 * Links a partner URL with its logo Image, and is Java-serializable together with that Image.
 */
package fr.obbetro.arteradio.mobile.model.v2

import java.io.Serializable

data class Partner (
    var url : String,
    var logo: Image
) : Serializable
