/*
 * Suspending pass-through that hands one content entity and the activity to the repository's
 * deleteDownload.
 */
package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.repository.deleteDownload

suspend fun deleteDownloadOfSound(entity :ContentEntity, activity: MainActivity) {
    deleteDownload(entity, activity)
}
