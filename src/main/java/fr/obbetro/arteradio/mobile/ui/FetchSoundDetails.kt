/*
 * Loads one sound's details by UUID into a caller-owned reference. Connectivity, version and other
 * errors each show their own notification, while both cancellation types end the call quietly. A
 * failed load leaves the reference untouched, so the caller keeps the placeholder it set.
 */
package fr.obbetro.arteradio.mobile.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.network.ArteRadioNetwork
import fr.obbetro.arteradio.mobile.network.CancelledException
import fr.obbetro.arteradio.mobile.network.NoConnectivityException
import fr.obbetro.arteradio.mobile.network.VersionException
import fr.obbetro.arteradio.mobile.services.ContentEntityGetterHelper
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import okhttp3.logging.HttpLoggingInterceptor

suspend fun MainActivity.fetchSoundDetails(soundUuid: String, soundDetails: Ref.ObjectRef<ContentEntity>) {
    ArteRadioNetwork.logging.level = HttpLoggingInterceptor.Level.BODY
    try {
        // Passing false is what distinguishes this from fetchSerieDetails, which passes true.
        soundDetails.element = ContentEntityGetterHelper.getSoundsDetailsByUuid(soundUuid, false, this)
    } catch (e: NoConnectivityException) {
        showNotification(resources.getString(R.string.no_network))
    } catch (e: VersionException) {
        showNotification(resources.getString(R.string.update_version))
    } catch (e: CancelledException) { // no worries
    } catch (e: CancellationException) { // no worries
    } catch (e: Exception) {
        // Unexpected errors go to Crashlytics before the generic retry message is shown.
        FirebaseCrashlytics.getInstance().recordException(e)
        showNotification(resources.getString(R.string.retry_later))
    }
}
