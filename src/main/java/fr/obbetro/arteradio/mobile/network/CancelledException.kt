/*
 * IOException with a fixed message, thrown when a cancelled call fails.
 */
package fr.obbetro.arteradio.mobile.network

import java.io.IOException

class CancelledException: IOException() {
    override val message: String
        get() = "Call Cancelled"
}
