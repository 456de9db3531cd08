/*
 * Groups staff members under one profession, with an optional uuid.
 */
package fr.obbetro.arteradio.mobile.model.v2

data class Credit(var uuid: String?, var profession: Profession,  var staff: MutableList<Staff>)
