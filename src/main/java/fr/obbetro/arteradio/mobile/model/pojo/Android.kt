package fr.obbetro.arteradio.mobile.model.pojo

/**
 * The update policy for this app: a version code above the installed one, with mandatory true,
 * makes the update required.
 */
class Android {
    var version: Int? = null
    var mandatory: Boolean? = null
    var message: String? = null
}
