package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.repository.getProgress
import kotlin.jvm.internal.Ref

suspend fun MainActivity.loadLastPosition(sound: ContentEntity, progressRef: Ref.LongRef) {
    val p = getProgress(sound, this)
    // If no progress is stored, progressRef keeps its previous value.
    p?.let {
        progressRef.element = p.progress.toLong()
    }
}
