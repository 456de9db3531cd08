/*
 * Finishes a previous-track step on the main thread. It first resets every progress listener to 0.
 * If playback is running, it plays the sound held in the shared reference directly. If not, it
 * stores that sound locally and sends the service a custom preparation action that carries its
 * media id.
 */
package fr.obbetro.arteradio.mobile.ui

import android.os.Bundle
import android.view.View
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.services.CUSTOM_PREP
import kotlin.jvm.internal.Ref

fun previousOnMainThread(
    activity: MainActivity,
    sound : Ref.ObjectRef<ContentEntity?>,
) {
    activity.logger.warning("previous - back to main thread")
    activity.progressListeners.forEach {
        it?.updateProgress(0)
    }

    // Media ids take the form id_<uuid>, and a null element gives id_null.
    val cMediaId = "id_" + sound.element?.uuid
    if (activity.isPlaying()) {
        activity.playMedia(cMediaId, activity.findViewById<View>(R.id.play_button_main))
    } else {
        val extras = Bundle()
        extras.putString("currentMediaId", cMediaId)
        activity.setLocalSon(sound.element, true)
        activity.mediaController.transportControls.sendCustomAction(CUSTOM_PREP, extras)
    }
}
