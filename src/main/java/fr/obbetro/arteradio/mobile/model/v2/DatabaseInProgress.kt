/*
 * Pairs a String id and integer progress with a ContentEntity.
 */
package fr.obbetro.arteradio.mobile.model.v2

data class DatabaseInProgress(
    var id: String = "",
    var progress : Int = 0,
    var sound: ContentEntity = ContentEntity(),
) {}
