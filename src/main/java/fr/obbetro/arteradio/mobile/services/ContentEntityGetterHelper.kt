/*
 * Fetches content entities from the network services for the main activity and turns failures into
 * on-screen notifications instead of exceptions. The three suspend lookups follow one pattern: set
 * the shared HTTP logging level to full bodies, pick a service call from the input, and catch
 * failures. Connectivity and version errors each show their own message, both cancellation types
 * stay silent, and anything else goes to Crashlytics with a retry message. Each lookup then
 * returns an empty fallback. The play-info lookup reads the collection uuid that saveTrackListInfo
 * stored in shared preferences, so that value must be saved first to go with the request.
 */
package fr.obbetro.arteradio.mobile.services

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics

import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.network.ArteRadioNetwork
import fr.obbetro.arteradio.mobile.network.CancelledException
import fr.obbetro.arteradio.mobile.network.NoConnectivityException
import fr.obbetro.arteradio.mobile.network.VersionException
import fr.obbetro.arteradio.mobile.ui.MainActivity
import fr.obbetro.arteradio.mobile.ui.SHARED_PREF

import java.util.concurrent.CancellationException

import okhttp3.logging.HttpLoggingInterceptor

class ContentEntityGetterHelper {
    companion object {
        var isLoading = false
        /**
         * Stores both uuids under fixed keys; on Android, putting a null string removes that key,
         * so a null collection uuid clears the earlier one.
         */
        fun saveTrackListInfo(context: Context, collectionUuid: String?, homeblockUuid: String?) {
            context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE)?.edit()?.apply {
                putString("collectionUuid", collectionUuid)
                putString("homeblockUuid", homeblockUuid)
                apply()
            }
        }

        /**
         * Returns null when no collection uuid has been saved or it was cleared by a null save.
         */
        private fun getTrackListCollectionUuid(context: Context): String?{
            return context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE)?.getString("collectionUuid", null)
        }
        suspend fun getSoundsPlayInfoByUuid(
            contentUuid: String?,
            activity: MainActivity
        ): ContentEntity? {
            try {
                // The interceptor is shared, so this level applies to every later request made
                // through it, not only this one.
                ArteRadioNetwork.logging.level = HttpLoggingInterceptor.Level.BODY
                return when {
                    // A null or empty uuid returns null without any network call.
                    contentUuid.isNullOrEmpty() -> null
                    else -> {
                        // The saved collection uuid may be null, and it is passed through as is.
                        ArteRadioNetwork.getServices(activity)
                            .getContentPlayInfo(contentUuid, getTrackListCollectionUuid(activity))
                    }
                }
            } catch (e: NoConnectivityException) {
                val message = activity.resources.getString(R.string.no_network)
                activity.showNotification(message)
            } catch (e: VersionException) {
                val message = activity.resources.getString(R.string.update_version)
                activity.showNotification(message)
            } catch (e: CancelledException) {
            } catch (e: CancellationException) {
            } catch (e: Exception) {
                // Any failure not matched above is recorded before the generic message is shown.
                FirebaseCrashlytics.getInstance().recordException(e)
                val message = activity.resources.getString(R.string.retry_later)
                activity.showNotification(message)
            }
            // Reached only after a caught exception, including the silent cancellation cases.
            return null
        }

        suspend fun getSoundsDetailsByUuidList(
            uuids: List<String>?,
            activity: MainActivity
        ): List<ContentEntity> {
            try {
                ArteRadioNetwork.logging.level = HttpLoggingInterceptor.Level.BODY
                return when {
                    // A null or empty list returns an empty list without any network call.
                    uuids.isNullOrEmpty() -> listOf()
                    else -> {
                        ArteRadioNetwork.getServices(activity).getContentsDetails(uuids)
                    }
                }
            } catch (e: NoConnectivityException) {
                val message = activity.resources.getString(R.string.no_network)
                activity.showNotification(message)
            } catch (e: VersionException) {
                val message = activity.resources.getString(R.string.update_version)
                activity.showNotification(message)
            } catch (e: CancelledException) {
            } catch (e: CancellationException) {
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                val message = activity.resources.getString(R.string.retry_later)
                activity.showNotification(message)
            }
            // Same fallback as the empty-input case, so callers can't tell a failure from having
            // no uuids.
            return listOf()
        }

        suspend fun getSoundsDetailsByUuid(
            uuid: String,
            forSerie: Boolean,
            activity: MainActivity
        ): ContentEntity {
            try {
                ArteRadioNetwork.logging.level = HttpLoggingInterceptor.Level.BODY
                return when {
                    // Any string Kotlin parses as a double counts as a legacy id, e.g. "12345",
                    // and also "1e3". Only the first result is used, so an empty response throws,
                    // is recorded by the generic catch, and ends in the blank entity.
                    uuid.toDoubleOrNull() != null -> {
                        ArteRadioNetwork.getServices(activity)
                            .getContentDetailsByLegacyId(uuid)[0]
                    }
                    "[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}".toRegex()
                        .containsMatchIn(uuid) -> {
                        // The uuid pattern is searched anywhere in the string, so a slug that
                        // contains a full uuid is fetched by that uuid instead of as a slug.
                        ArteRadioNetwork.getServices(activity).getContentDetails(uuid)[0]
                    }
                    // Any other string is treated as a slug: a sound slug unless forSerie is set,
                    // in which case a collection slug.
                    forSerie.not() -> {
                        ArteRadioNetwork.getServices(activity).getSoundBySlug(uuid)
                    }
                    else -> {
                        ArteRadioNetwork.getServices(activity).getCollectionBySlug(uuid)
                    }
                }
            } catch (e: NoConnectivityException) {
                val message = activity.resources.getString(R.string.no_network)
                activity.showNotification(message)
            } catch (e: VersionException) {
                val message = activity.resources.getString(R.string.update_version)
                activity.showNotification(message)
            } catch (e: CancelledException) {
            } catch (e: CancellationException) {
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                val message = activity.resources.getString(R.string.retry_later)
                activity.showNotification(message)
            }
            // On failure a default-constructed entity is returned rather than null, so callers
            // always get a non-null value.
            return ContentEntity()
        }
    }
}
