/*
 * Loads a sound's full details off the main thread, then opens the detail view for it on the main
 * thread.
 */
package fr.obbetro.arteradio.mobile.ui

import android.view.View
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.services.ContentEntityGetterHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun openDetailSwipeWithDetails(
    activity: MainActivity,
    sound: ContentEntity,
    view: View
) {

    var soundWithDetails: ContentEntity? = null
    // The IO dispatcher keeps the lookup off the UI thread.
    withContext(Dispatchers.IO) {
        soundWithDetails = ContentEntityGetterHelper.getSoundsDetailsByUuid(
            sound.uuid, forSerie = false, activity
        )
    }
    // Views must be touched on Main.
    withContext(Dispatchers.Main) {

        // If the lookup returns null, nothing is opened.
        soundWithDetails?.let {
            activity.openDetailSwipe(it, null, view)
        }
    }
}
