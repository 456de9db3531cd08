/*
 * Switches the player to a given sound: plays it at once when something is already playing,
 * otherwise stores it locally and only asks the media session to prepare it.
 */
package fr.obbetro.arteradio.mobile.ui

import android.os.Bundle
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.services.CUSTOM_PREP

internal fun nextPlaySound(activity: MainActivity, sound: ContentEntity?) {
    //playing a new sound => play it straight
    //otherwise only prepare it
    activity.logger.warning("next - back to main thread")
    // A null sound still yields an id, "id_null", since append writes null as text.
    val mediaId = StringBuilder("id_")
        .append(sound?.uuid).toString()

    if (activity.isPlaying()) {
        activity.playMedia(mediaId, activity.findViewById(R.id.play_button_main))
    } else {
        val extras = Bundle()
        extras.putString("currentMediaId", mediaId)
        activity.setLocalSon(sound, humanRequest = true)
        activity.mediaController.transportControls.sendCustomAction(
            CUSTOM_PREP,
            extras
        )
    }
}
