/*
 * Fetches a sound off the main thread, then opens its swipe detail view on Main.
 */
package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun MainActivity.openSoundDetailSwipe(soundUuid: String) {
    var soundDetails = Ref.ObjectRef<ContentEntity>()
    soundDetails.element = ContentEntity()
    withContext(Dispatchers.IO) {
        fetchSoundDetails(soundUuid, soundDetails)
    }
    // Runs even after a failed fetch, because fetchSoundDetails handles its own errors.
    withContext(Dispatchers.Main) {
        showSoundDetailSwipe(soundDetails)
    }
}
