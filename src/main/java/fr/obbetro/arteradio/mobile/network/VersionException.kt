/*
 * IOException with a fixed message, thrown when an update is required.
 */
package fr.obbetro.arteradio.mobile.network

import java.io.IOException

class VersionException: IOException() {
    override val message: String
        get() = "Version update required"
}
