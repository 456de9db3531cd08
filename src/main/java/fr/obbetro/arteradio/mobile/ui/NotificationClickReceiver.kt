package fr.obbetro.arteradio.mobile.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receiver for media notification clicks, ignores the received broadcasts
 */
class NotificationClickReceiver : BroadcastReceiver() {
    /**
     * Each broadcast is discarded without reading the intent.
     */
    override fun onReceive(ctxt: Context, intent: Intent) {
        // do nothing
    }
}
