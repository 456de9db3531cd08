/*
 * Fetches a series on the IO dispatcher, then shows the full detail view on Main.
 */
package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun MainActivity.openSerieDetailFull(serieUuid: String) {
    var serieDetails = Ref.ObjectRef<ContentEntity>()
    // This empty placeholder is what gets shown if the fetch fails.
    serieDetails.element = ContentEntity()
    withContext(Dispatchers.IO) {
        fetchSerieDetails(serieUuid, serieDetails)
    }
    withContext(Dispatchers.Main) {
        showSerieDetailFull(serieDetails)
    }
}
