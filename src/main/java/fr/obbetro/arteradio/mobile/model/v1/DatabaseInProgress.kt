/*
 * Mutable record pairing a numeric id and integer progress with a Sound.
 */
package fr.obbetro.arteradio.mobile.model.v1

data class DatabaseInProgress (
        var id : Long,
        var progress : Int,
        var sound: Sound
) {
    constructor(): this(0, 0, Sound())
}
