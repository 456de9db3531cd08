/*
 * Checks what MainActivity does on start: the cookie consent dialog, the notification permission
 * request after the splash, and the mandatory-update dialog. Persistence is tested by a second
 * launch after the first is destroyed, since the consent choices and the permission answer must
 * survive it. tearDown clears the global isUpdateREQUIRED flag and the stub, because the update
 * test sets both.
 */
package fr.obbetro.arteradio.mobile.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.TestSupport
import fr.obbetro.arteradio.mobile.database.getDatabase
import fr.obbetro.arteradio.mobile.network.ArteRadioNetwork
import fr.obbetro.arteradio.mobile.repository.HomepageRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.api.StubApiServer
import unnamed.CookiesPopupDialogFragment

/** MainActivity's start: the cookie consent and the update policy. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    @Before
    fun setUp() {
        StubApiServer.ensureStarted()
        StubApiServer.reset()
    }

    @After
    fun tearDown() {
        TestSupport.endApps()
        isUpdateREQUIRED = false
        StubApiServer.reset()
    }

    @Test
    fun cookiePopupShowsUntilAllIsAccepted() {
        val first = TestSupport.launchMain()
        val popup = first.get().supportFragmentManager.findFragmentByTag(TAG_MYCOOKIES) as CookiesPopupDialogFragment
        // On a first start the consent dialog is found under TAG_MYCOOKIES and is already showing.
        assertTrue(popup.dialog!!.isShowing)

        popup.dialog!!.findViewById<TextView>(R.id.acceptall).performClick()
        // Runs the main-looper work posted by the click before preferences and fragments are read.
        shadowOf(Looper.getMainLooper()).idle()
        val prefs = first.get().getSharedPreferences(SHARED_PREF, 0)
        // Both choices must be stored as 2. The default of 1 means a missing key also fails.
        assertEquals(2, prefs.getInt("audience", 1))
        assertEquals(2, prefs.getInt("analyse", 1))
        assertNull(first.get().supportFragmentManager.findFragmentByTag(TAG_MYCOOKIES))
        first.pause().stop().destroy()

        val second = TestSupport.launchMain().get()
        // The stored consent keeps the popup away on the next start.
        assertNull(second.supportFragmentManager.findFragmentByTag(TAG_MYCOOKIES))
    }

    @Test
    fun theSplashHidesThenTheNotificationPermissionIsAskedOnce() {
        val first = TestSupport.launchMain()
        val splash = first.get().findViewById<View>(R.id.splash)
        assertTrue(TestSupport.waitUntil { splash.visibility == View.GONE })
        val request = shadowOf(first.get()).lastRequestedPermission
        // Only POST_NOTIFICATIONS is asked for, and only once the splash is gone.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Robolectric records the request without answering it, so a denial is delivered by hand.
        first.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        first.pause().stop().destroy()

        val second = TestSupport.launchMain().get()
        assertTrue(TestSupport.waitUntil { second.findViewById<View>(R.id.splash).visibility == View.GONE })
        // After one answer, even a denial, the second start asks for nothing.
        assertNull(shadowOf(second).lastRequestedPermission)
    }

    @Test
    fun mandatoryUpdateShowsTheDialogAndBlocksApiCalls() {
        StubApiServer.setMandatoryUpdate(true)
        // The stub's Android policy, read directly, gives the message the dialog must show.
        val policy = runBlocking { ArteRadioNetwork.getVersionServices(RuntimeEnvironment.getApplication()).getVersions() }.android!!
        val activity = TestSupport.launchMain().get()
        val dialog = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().firstOrNull() }
        assertTrue(TestSupport.waitUntil { dialog()?.isShowing == true })
        assertEquals(policy.message, dialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The start sets the global flag, which the interceptor then uses to block API calls.
        assertTrue(isUpdateREQUIRED)

        val requests = StubApiServer.requestCount()
        runBlocking { HomepageRepository(getDatabase(activity)).refreshHomepage(activity) }
        // The refresh sends nothing while the flag is set; the update_version message shows
        // instead.
        assertEquals(requests, StubApiServer.requestCount())
        val message = activity.findViewById<TextView>(R.id.notification_content)
        assertTrue(TestSupport.waitUntil { message.isShown && message.text == activity.getString(R.string.update_version) })
    }
}
