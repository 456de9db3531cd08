/*
 * Mutable data holder for a staff member; annotation is the only nullable field.
 */
package fr.obbetro.arteradio.mobile.model.v2

data class Staff (
        var uuid: String,
        var firstName: String,
        var lastName: String,
        var annotation: String?
)
