/*
 * Describes a media file with the same fields as Image, as its own Java-serializable type.
 */
package fr.obbetro.arteradio.mobile.model.v2

import java.io.Serializable

data class Media (
    var uuid: String,
    var type: String,
    var finalUrl: String,
    var altText: String?,
    var copyrightText: String?,
    var size: Int,
    var contentType: String,
    var contentLanguage: String?
) : Serializable
