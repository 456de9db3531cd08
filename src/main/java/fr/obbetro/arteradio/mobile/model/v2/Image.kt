package fr.obbetro.arteradio.mobile.model.v2

import java.io.Serializable

/**
 * As a data class, equality compares all eight properties, not only uuid.
 */
data class Image(
    var uuid: String,
    var type: String,
    var finalUrl: String,
    var altText: String?,
    var copyrightText: String?,
    var size: Int,
    var contentType: String,
    var contentLanguage: String?
) : Serializable {
}
