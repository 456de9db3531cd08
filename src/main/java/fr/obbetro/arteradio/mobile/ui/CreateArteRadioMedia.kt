/*
 * Builds the MediaDescriptionCompat for a sound and also stores its playable URI in the caller's
 * mediaUri ref. Downloaded sounds get a path under the app's external downloads directory.
 * Undownloaded V1 sounds get a URL fetched through ContentEntityGetterHelper. Other sounds keep
 * whatever URI the ref already held. Title, subtitle, authors and icon are read from the entity on
 * every path.
 */
package fr.obbetro.arteradio.mobile.ui

import android.net.Uri
import android.os.Environment
import android.support.v4.media.MediaDescriptionCompat

import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.network.ArteRadioNetwork
import fr.obbetro.arteradio.mobile.network.CancelledException
import fr.obbetro.arteradio.mobile.network.NoConnectivityException
import fr.obbetro.arteradio.mobile.network.VersionException
import fr.obbetro.arteradio.mobile.repository.isDownloaded
import fr.obbetro.arteradio.mobile.services.ContentEntityGetterHelper

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref

import com.google.firebase.crashlytics.FirebaseCrashlytics

import okhttp3.logging.HttpLoggingInterceptor

internal suspend fun createArteRadioMedia(
    sound: ContentEntity,
    activity: MainActivity,
    mediaUri: Ref.ObjectRef<Uri>
): MediaDescriptionCompat {
    if (isDownloaded(sound, activity)) {
        val sb = StringBuilder()
        sb.append(
            activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
        )
        // V1 downloads take the final URL of the hi-fi media, or of the lo-fi media when hi-fi is
        // missing, and append it directly to the directory path; newer sounds append their uuid
        // instead.
        if (sound.isFromV1()) {
            mediaUri.element = Uri.parse(
                sb.append(
                    sound.mp3HifiMedia?.finalUrl
                        ?: sound.mp3LofiMedia?.finalUrl
                ).toString()
            )
        } else {
            mediaUri.element = Uri.parse(sb.append(sound.uuid).toString())
        }
    } else {
        // Undownloaded non-V1 sounds skip this branch entirely, so mediaUri keeps its prior value.
        if (sound.isFromV1()) {
            val contentEntity = ContentEntity()
            ArteRadioNetwork.logging.level = HttpLoggingInterceptor.Level.BODY
            try {
                // Fetches the V1 sound's details again by uuid to get its current media URL.
                val it = ContentEntityGetterHelper.getSoundsDetailsByUuid(sound.uuid, false, activity)
                mediaUri.element = Uri.parse(it.mediaUrl)
            } catch (e: NoConnectivityException) {
                val networkErrorString = activity.resources.getString(R.string.no_network)
                activity.showNotification(networkErrorString)
            } catch (e: VersionException) {
                val updateVersionString = activity.resources.getString(R.string.update_version)
                activity.showNotification(updateVersionString)
            } catch (e: CancelledException) {
                // Do nothing
            } catch (e: CancellationException) {
                // The coroutine was cancelled: stop here rather than build a description
                throw e
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                val errorString = activity.resources.getString(R.string.retry_later)
                activity.showNotification(errorString)
            }
        }
    }

    // The square image is preferred over the main image for the icon.
    val imageUrl = sound.squaredImage?.finalUrl ?: sound.mainImage?.finalUrl
    val description = MediaDescriptionCompat.Builder()
        .setDescription(sound.subtitle)
        .setIconUri(Uri.parse(imageUrl ?: ""))
        .setMediaUri(mediaUri.element)
        .setTitle(sound.title)
        .setSubtitle(sound.authorsName)
        .setMediaId("id_${sound.uuid}")
        .build()
    return description
}
