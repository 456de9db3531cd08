/*
 * Receives push messages from Firebase Cloud Messaging and turns each one into a system
 * notification that opens MainActivity when tapped. onMessageReceived takes the title and body
 * from the message's notification payload and the soundId and serieId values from its data map. It
 * records a Crashlytics key and passes all four values to sendNotification. sendNotification packs
 * the ids and the title into a Bundle stored under EXTRABUNDLE, wraps it in a PendingIntent, makes
 * sure the channel exists on Oreo and later, and then posts the notification. A refreshed
 * registration token is only logged.
 */
package fr.obbetro.arteradio.mobile.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.RemoteMessage
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.ui.MainActivity
import java.util.logging.Logger

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    private val logger = Logger.getLogger("MainActivity")

    /**
     * Called if FCM registration token is updated.
     */
    override fun onNewToken(token: String) {
        // The token value itself is kept out of the log; only the fact that it arrived is
        // recorded.
        Log.d(TAG, "Refreshed token received")

        sendRegistrationToServer(token)
    }

    /**
     * Only logs the call; the token is not sent anywhere.
     *
     * @param token The new token.
     */
    private fun sendRegistrationToServer(token: String?) {
        Log.d(TAG, "sendRegistrationTokenToServer")
    }

    /**
     * Called when message is received.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // The "lastaction" key is overwritten on every step, so a crash report shows the most
        // recent one; a data-only message has no notification payload, so the title reads as null
        // here.
        FirebaseCrashlytics.getInstance().setCustomKey("lastaction", "onMessageReceived ${remoteMessage.notification?.title}")

        logger.warning("From: ${remoteMessage.from}")

        // Keys missing from the data map give null, and the null is passed on and stored as a null
        // extra.
        val soundId = remoteMessage.data["soundId"]
        val serieId = remoteMessage.data["serieId"]


        // When the message has no notification payload, both the title and the body are null, so
        // the notification is shown without text.
        sendNotification(remoteMessage.notification?.title, remoteMessage.notification?.body, soundId, serieId)

    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageTitle FCM message title received.
     * @param messageBody FCM message body received.
     */
    private fun sendNotification(
        messageTitle: String?,
        messageBody: String?,
        soundId: String?,
        serieId: String?
    ) {

        FirebaseCrashlytics.getInstance().setCustomKey("lastaction", "sendNotification $messageTitle")

        val context: Context = this
        val intent = Intent(context, MainActivity::class.java)
        // The values are nested in a Bundle rather than set as top-level extras, so the receiving
        // activity must read EXTRABUNDLE first and then SERIE_ID, SOUND_ID and NOTIF_TITLE inside
        // it.
        val bundle = Bundle()
        bundle.putString(SERIE_ID, serieId)
        bundle.putString(SOUND_ID, soundId)
        bundle.putString(NOTIF_TITLE, messageTitle)

        intent.putExtra(EXTRABUNDLE, bundle)
        // Together with SINGLE_TOP, if MainActivity is already on top of its task, that instance
        // receives the intent instead of a new one being created, and any activities above it are
        // finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        // Because the request code is fixed, every message reuses the same PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces its extras with the latest message's ids.
        val pendingIntent = PendingIntent.getActivity(
            context,
            NOTIF_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setContentTitle(messageTitle)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not reset the importance the user
            // may have changed, so this can run before every notification.
            val channel = NotificationChannel(
                channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        // Using the fixed id 0 means each new message replaces the notification currently shown
        // instead of adding another.
        notificationManager.notify(0, notificationBuilder.build())
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
