/*
 * Rebuilds the fragment's dynamicSoundList for a series. It fetches the series by uuid, appends
 * its firstEpisodes, then fetches details for at most MAX_SOUNDS of its episode uuids and appends
 * those. Both lookups run in order inside one try, so if the second one fails, the fresh list
 * keeps only the first episodes. Errors lead to the same notifications as the related-sounds
 * reset, and cancellations are ignored.
 */
package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.model.v2.ContainingCollection
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist
import fr.obbetro.arteradio.mobile.network.ArteRadioNetwork
import fr.obbetro.arteradio.mobile.network.CancelledException
import fr.obbetro.arteradio.mobile.network.NoConnectivityException
import fr.obbetro.arteradio.mobile.network.VersionException
import fr.obbetro.arteradio.mobile.services.ContentEntityGetterHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.CancellationException

class ResetSeriesSoundsTask(
    private val containingSerie: ContainingCollection,
    private val fragment: DetailSwipeFragment
) {
    suspend fun execute() {
        ArteRadioNetwork.logging.level = HttpLoggingInterceptor.Level.BODY

        try {
            // A null fragment activity fails this cast and lands in the generic Exception branch.
            val serie = ContentEntityGetterHelper.getSoundsDetailsByUuid(
                containingSerie.uuid,
                true,
                fragment.activity as MainActivity
            )

            // The list is replaced only after the series lookup returns, so a failed lookup leaves
            // the previous list untouched.
            fragment.dynamicSoundList = DatabasePlayerlist()
            // A null series or null firstEpisodes adds nothing here. If MAX_SOUNDS were 10, 25
            // uuids would give a second request for the first 10, while 4 uuids would give a
            // request for all 4.
            serie?.firstEpisodes?.let { firstEpisodes ->
                fragment.dynamicSoundList.sounds.addAll(
                    firstEpisodes
                )
            }

            // Episode details come from a second request whose end index is capped by MAX_SOUNDS
            // and by the list size.
            serie?.allEpisodesUuids?.let { allUuids ->
                fragment.dynamicSoundList.sounds.addAll(
                    ContentEntityGetterHelper.getSoundsDetailsByUuidList(allUuids.subList(0, 
                        MAX_SOUNDS.coerceAtMost(allUuids.size)),
                        fragment.requireActivity() as MainActivity)
                )
            }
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
