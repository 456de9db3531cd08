/*
 * A Runnable that hides the layout held in a shared object reference by setting it to GONE.
 */
package fr.obbetro.arteradio.mobile.ui

import android.view.View
import android.widget.RelativeLayout
import kotlin.jvm.internal.Ref

class NotificationBarHider(private val notificationBar: Ref.ObjectRef<*>) : Runnable {
    /**
     * The element is read when run, not when built, and must be a RelativeLayout or the cast
     * throws.
     */
    override fun run() {
        (notificationBar.element as RelativeLayout).setVisibility(View.GONE)
    }
}
