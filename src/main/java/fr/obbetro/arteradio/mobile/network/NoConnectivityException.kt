/*
 * IOException with a fixed message, thrown when no network is active.
 */
package fr.obbetro.arteradio.mobile.network

import java.io.IOException

class NoConnectivityException: IOException() {
    override val message: String
        get() = "No Internet Connection"
}
