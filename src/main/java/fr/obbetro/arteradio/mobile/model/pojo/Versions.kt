/*
 * Holds optional iOS and Android entries plus extra named values in insertion order, and a
 * repeated name overwrites the earlier value.
 */
package fr.obbetro.arteradio.mobile.model.pojo

class Versions {

    var iOS: Ios? = null

    var android: Android? = null
    val additionalProperties: MutableMap<String, Any> = LinkedHashMap()

    fun setAdditionalProperty(name: String, value: Any) {
        additionalProperties[name] = value
    }

}
