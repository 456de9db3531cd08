package fr.obbetro.arteradio.mobile.ui

import android.Manifest
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.widget.RelativeLayout

/**
 * Hide the splash screen after its animation
 * @param splash screen layout
 * @param activity related activity
 */
class HideSplashAnimationListener(private val splash: RelativeLayout, private val activity: MainActivity) : AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        // nothing to do on start
    }

    /**
     * The splash is hidden before any permission dialog is shown.
     */
    override fun onAnimationEnd(animation: Animation) {
        splash.visibility = View.GONE

        // Request the notification permission if it was not requested yet
        val sharedPref = activity.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE)
        // An absent flag counts as not requested. This listener only reads the flag, so the prompt
        // repeats on each splash until the flag is stored.
        if (!sharedPref.getBoolean(POST_NOTIFICATIONS_REQUESTED, false)) {
            activity.requestPermissionLauncherForNotifications.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
        // nothing to do on repeat
    }

}
