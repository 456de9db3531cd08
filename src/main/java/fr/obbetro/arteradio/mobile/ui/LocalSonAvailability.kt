package fr.obbetro.arteradio.mobile.ui

import android.content.Context
import android.net.ConnectivityManager
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.repository.isDownloaded
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Checks whether the sound can be played (downloaded or network available) and notifies the user otherwise.
 */
suspend fun MainActivity.setLocalSonAvailability(sound: ContentEntity, isDL: Ref.BooleanRef, isConnected: Ref.BooleanRef) {
    withContext(Dispatchers.IO) {
        // check if the sound is downloaded in case of network failure
        if (isDownloaded(sound, this@setLocalSonAvailability)) {
            isDL.element = true
        } else {
            val conMgr = this@setLocalSonAvailability.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = conMgr.activeNetworkInfo
            // isConnected is only ever set to false here, never true, so callers must start it at
            // true or undownloaded sounds always trigger the notice.
            if (netInfo == null || !netInfo.isConnected) {
                // no network connection
                isConnected.element = false
            }
        }        
    }
    
    // A downloaded sound skips the network check, so its isConnected keeps the caller's value;
    // isDL alone then suppresses the notice.
    withContext(Dispatchers.Main) {
        // check the connection & offline mode
        if (!isDL.element && !isConnected.element) {
            // MainActivity could not resume the sound, since there is no network connection and the sound isnt downloaded
            val notificationText = resources.getString(fr.obbetro.arteradio.mobile.R.string.no_network)
            showNotification(notificationText)
        }
    }
}
