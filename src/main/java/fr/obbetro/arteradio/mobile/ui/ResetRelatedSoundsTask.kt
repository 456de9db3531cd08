/*
 * Rebuilds the fragment's dynamicSoundList from the related contents of the sound held in the view
 * model, and turns failures into user notifications. The list is replaced before the fetch, so
 * after any error it stays empty instead of keeping earlier entries. Both kinds of cancellation
 * return silently. Other errors show a message, and unexpected ones are also recorded in
 * Crashlytics.
 */
package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist
import fr.obbetro.arteradio.mobile.network.ArteRadioNetwork
import fr.obbetro.arteradio.mobile.network.CancelledException
import fr.obbetro.arteradio.mobile.network.NoConnectivityException
import fr.obbetro.arteradio.mobile.network.VersionException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.CancellationException

class ResetRelatedSoundsTask(
    private val fragment: DetailSwipeFragment
) {
    suspend fun execute() {
        // The level is set on a shared logger, so every later request logs full bodies too;
        // nothing here restores it.
        ArteRadioNetwork.logging.level = HttpLoggingInterceptor.Level.BODY

        try {
            fragment.dynamicSoundList = DatabasePlayerlist()
            // soundLive's value is asserted non-null, so a missing sound ends in the generic
            // Exception branch.
            fragment.dynamicSoundList.sounds.addAll(
                fragment.viewModel.soundLive?.value!!.getRelatedContents(
                    fragment.requireActivity() as MainActivity,
                    null,
                    null
                )
            )
        } catch (e: NoConnectivityException) {
            //Handle exception like if user has no network
            (fragment.requireActivity() as MainActivity).showNotification(fragment.requireActivity().resources.getString(R.string.no_network))
        } catch (e: VersionException) {
            (fragment.requireActivity() as MainActivity).showNotification(fragment.requireActivity().resources.getString(R.string.update_version))
        } catch (e: CancelledException) {
            //do nothing
            return
        } catch (e: CancellationException) {
            //do nothing
            return
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            (fragment.requireActivity() as MainActivity).showNotification(fragment.requireActivity().resources.getString(R.string.retry_later))
        }
    }
}
