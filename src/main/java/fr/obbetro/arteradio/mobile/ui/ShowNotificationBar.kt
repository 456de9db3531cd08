/*
 * Puts the given text in the notification bar, makes the bar visible and schedules
 * NotificationBarHider with the bar passed through a reference.
 */
package fr.obbetro.arteradio.mobile.ui

import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import fr.obbetro.arteradio.mobile.R
import kotlin.jvm.internal.Ref

fun MainActivity.showNotificationBar(text :String) {
    val notifBar= findViewById<RelativeLayout>(R.id.notification_bar)
    findViewById<TextView>(R.id.notification_content).text=text
    // The no-argument Handler binds to the calling thread's looper, so this must be called from
    // the main thread.
    val handler= Handler()
    notifBar.visibility = View.VISIBLE
    // Hide the bar again after five seconds
    val notificationBar = Ref.ObjectRef<RelativeLayout>()
    notificationBar.element = notifBar
    handler.postDelayed(NotificationBarHider(notificationBar),5000)
}
