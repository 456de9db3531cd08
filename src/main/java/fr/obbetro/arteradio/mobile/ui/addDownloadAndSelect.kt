package fr.obbetro.arteradio.mobile.ui

import android.view.View
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.repository.addDownload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/* Registers the sound as a download, then marks the view as selected */
suspend fun addDownloadAndSelect(sound: ContentEntity, activity: MainActivity, view : View) {
    // The view changes only on the main thread, after addDownload has finished on IO.
    withContext(Dispatchers.IO) {
        addDownload(sound, activity)
    }
    withContext(Dispatchers.Main) {
        view.isSelected = true
        }
}
