/*
 * Checks that a push message handed to the app's FirebaseMessagingService posts a notification,
 * and that replaying that notification's tap opens MainActivity's bottom sheet on the sound or
 * series the message names. receive runs the service under Robolectric and takes the posted
 * notification from the shadow NotificationManager. tapIntent recovers the Intent held by the
 * notification's PendingIntent, and sheetShows polls the bottom sheet's visible texts. One test
 * starts the app from the tap; the other first launches the app, then sends it the tap through
 * newIntent.
 */
package fr.obbetro.arteradio.mobile.ui

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.TestSupport
import fr.obbetro.arteradio.mobile.services.FirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message posts a notification whose tap opens MainActivity on the sound or series it names. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    /** Plays the push service: hands the message to the app's service, returns the posted notification. */
    private fun receive(data: Map<String, String>, notification: RemoteMessage.Notification?): Notification {
        // A new service is built and created for each message, so every call goes through onCreate
        // before onMessageReceived.
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        // The message goes straight to onMessageReceived, with no network involved.
        service.onMessageReceived(RemoteMessage("/topics/test", data, notification))
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // the one notification on the push channel (the media service has its own)
        return shadowOf(manager).allNotifications.single { it.channelId == "notifications" }
    }

    /**
     * Robolectric's PendingIntent shadow keeps the Intent the app wrapped, so the tap can be
     * replayed without sending the PendingIntent.
     */
    private fun tapIntent(posted: Notification): Intent = shadowOf(posted.contentIntent).savedIntent

    /**
     * The trailing == true turns a missing fragment or view (null) into false, so the wait keeps
     * polling until the sheet exists.
     */
    private fun sheetShows(activity: MainActivity, text: String) = TestSupport.waitUntil {
        activity.supportFragmentManager.findFragmentById(R.id.bottom_sheet_parent)?.view
            ?.let { TestSupport.visibleTexts(it).contains(text) } == true
    }

    @After
    fun tearDown() = TestSupport.endApps()

    @Test
    fun aSoundMessageTappedStartsTheAppOnThatSoundsPage() {
        // The data part carries the sound's uuid under soundId; the notification part carries the
        // title and body.
        val posted = receive(
            mapOf("soundId" to "50000000-0000-4000-8000-000000000014"),
            RemoteMessage.Notification("Nouveau son", "Le train de nuit est en ligne")
        )
        assertEquals("Nouveau son", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Le train de nuit est en ligne", posted.extras.getString(Notification.EXTRA_TEXT))

        // The tap intent is the launch intent here, so the app starts from the notification.
        val activity = TestSupport.launchMain(tapIntent(posted)).get()
        assertTrue(sheetShows(activity, "Le train de nuit"))
    }

    @Test
    fun aSeriesMessageWithoutNotificationPartStillPostsOneThatOpensTheSeriesInTheRunningApp() {
        // The app is already running before the message arrives.
        val controller = TestSupport.launchMain()
        val posted = receive(mapOf("serieId" to "c0000000-0000-4000-8000-000000000003"), null)
        // The message has no notification part, so the posted notification has no title.
        assertNull(posted.extras.getCharSequence(Notification.EXTRA_TITLE))

        // newIntent hands the tap to the running activity instead of starting a new one.
        controller.newIntent(tapIntent(posted))
        assertTrue(sheetShows(controller.get(), "Orties et abeilles"))
    }
}
