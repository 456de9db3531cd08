package fr.obbetro.arteradio.mobile.model.pojo

/**
 * The update policy for the iOS app, as updatepolicy.json gives it.
 */
class Ios {
    var version: Int? = null
    var mandatory: Boolean? = null
    var message: String? = null
}
