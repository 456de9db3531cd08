package fr.obbetro.arteradio.mobile.ui

/**
 * Registered on MainActivity through setLocalSoundListener; told each time the local sound changes.
 */
interface LocalSoundListener {
    fun localSoundChanged()
}
