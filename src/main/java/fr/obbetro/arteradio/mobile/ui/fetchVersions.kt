/*
 * Fetches the versions payload into the caller's reference, leaving it untouched when offline or
 * when the request fails, with failures reported to Crashlytics.
 */
package fr.obbetro.arteradio.mobile.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import fr.obbetro.arteradio.mobile.model.pojo.Versions
import fr.obbetro.arteradio.mobile.network.ArteRadioNetwork
import fr.obbetro.arteradio.mobile.network.NetworkConnectionInterceptor
import kotlin.jvm.internal.Ref

suspend fun fetchVersions(activity: MainActivity, versions : Ref.ObjectRef<Versions?>) {

    val connectivityManager = NetworkConnectionInterceptor(activity)
    // Without connectivity no request is made.
    if(!connectivityManager.isConnected) return

    val response = try {
        ArteRadioNetwork.getVersionServices(activity).getVersions()
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        // Returning here keeps any earlier value in versions.
        return
    }

    try {
        versions.element = response
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
