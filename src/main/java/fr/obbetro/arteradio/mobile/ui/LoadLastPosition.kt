/*
 * Fills a caller-owned reference with the stored playback progress for a sound.
 */
package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.repository.getProgress
import kotlin.jvm.internal.Ref

suspend fun MainActivity.loadLastPosition(sound: ContentEntity, progressRef: Ref.LongRef) {
    val storedProgress = getProgress(sound, this)
    storedProgress?.let {
        // With no stored record, the reference keeps whatever value it already held.
        progressRef.element = storedProgress.progress.toLong()
    }
}
