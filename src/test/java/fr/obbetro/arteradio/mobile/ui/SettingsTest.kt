/*
 * Covers the settings page reached through the nav bar: its version label, the accessibility page
 * and its back navigation, and the detailed cookie settings. openSettings waits until
 * MyParamsFragment fills the container. shownDialog finds a dialog fragment of a given type whose
 * dialog is on screen. tap sends a down and then an up event to a ThreeStatesSwitch. The cookie
 * test makes both choices in one launch, then checks them in a second launch, which reads the
 * choices back from the shared preferences.
 */
package fr.obbetro.arteradio.mobile.ui

import android.os.SystemClock
import android.text.Spanned
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.TestSupport
import fr.obbetro.arteradio.mobile.ui.customcomponents.ThreeStatesSwitch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CookiesParamPopupDialogFragment
import unnamed.CookiesPopupDialogFragment

/** The settings page: version, accessibility page, detailed cookie settings. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Gives the fragment that currently fills the activity's container.
     */
    private fun MainActivity.page() = supportFragmentManager.findFragmentById(R.id.frag_container)

    private fun openSettings(activity: MainActivity): View {
        activity.findViewById<View>(R.id.nav_myparams).performClick()
        assertTrue(TestSupport.waitUntil { activity.page() is MyParamsFragment })
        return activity.page()!!.requireView()
    }

    /**
     * A dialog fragment that has been added but is not showing, or has been dismissed, is skipped,
     * so the result is null until one is on screen.
     */
    private inline fun <reified T : DialogFragment> MainActivity.shownDialog(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }

    /** A tap on the switch at x (0: its left end, refused; its width: the right end, accepted). */
    private fun tap(switch: ThreeStatesSwitch, x: Float) {
        // Down and up share one timestamp, making an instant tap; y is the switch's vertical
        // middle.
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Going through dispatchTouchEvent runs the switch's own touch handling, as a finger
            // would.
            switch.dispatchTouchEvent(MotionEvent.obtain(now, now, it, x, switch.height / 2f, 0))
        }
    }

    @After
    fun tearDown() = TestSupport.endApps()

    @Test
    fun showsTheVersionLabel() {
        val page = openSettings(TestSupport.launchMain().get())
        assertEquals("v.1.0(1)", page.findViewById<TextView>(R.id.versionlabel).text.toString())
    }

    @Test
    fun accessibilityPageShowsItsLinksAndBackReturns() {
        val activity = TestSupport.launchMain().get()
        openSettings(activity).findViewById<View>(R.id.accessibilityNonConformeParam).performClick()
        assertTrue(TestSupport.waitUntil { activity.page() is AccessibilityNonConformeFragment })

        // The cast assumes the links text holds spans; plain text would fail here with a
        // ClassCastException.
        val links = activity.page()!!.requireView().findViewById<TextView>(R.id.accessibility_links).text as Spanned
        val urls = links.getSpans(0, links.length, URLSpan::class.java).map { it.url }
        // The list of urls is the failure message, so a bad link is shown when the check fails.
        assertTrue(urls.toString(), urls.isNotEmpty() && urls.all { it.startsWith("https://") || it.startsWith("mailto:") })

        // Back through the dispatcher returns to the settings page.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(TestSupport.waitUntil { activity.page() is MyParamsFragment })
    }

    @Test
    fun detailedSettingsStoreEachChoiceAndValidateOnceBothAreMade() {
        val first = TestSupport.launchMain()
        val activity = first.get()
        // On a first launch the cookies popup is already showing; its gotocookiesparams button
        // opens the detailed popup.
        activity.shownDialog<CookiesPopupDialogFragment>()!!.requireView().findViewById<View>(R.id.gotocookiesparams).performClick()
        assertTrue(TestSupport.waitUntil { activity.shownDialog<CookiesParamPopupDialogFragment>() != null })
        val popup = activity.shownDialog<CookiesParamPopupDialogFragment>()!!.requireView()
        val validate = popup.findViewById<View>(R.id.validate)
        val audience = popup.findViewById<ThreeStatesSwitch>(R.id.audience_switch)
        // Mode 0 is MODE_PRIVATE; the app stores the choices in these preferences.
        val prefs = activity.getSharedPreferences(SHARED_PREF, 0)

        tap(audience, 0f)
        // getInt's default of 1 differs from the stored 0 here (and from the 2 stored below), so
        // these asserts prove the taps wrote the values.
        assertEquals(0, prefs.getInt("audience", 1))
        // rgpddate is written as a positive value as soon as the first choice is made.
        assertTrue(prefs.getLong("rgpddate", 0) > 0)
        // With only one of the two switches chosen, validate stays disabled and the val_incentive
        // message is shown.
        assertFalse(validate.isEnabled)
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.val_incentive).visibility)

        val analyse = popup.findViewById<ThreeStatesSwitch>(R.id.analyse_switch)
        tap(analyse, analyse.width.toFloat())
        assertEquals(2, prefs.getInt("analyse", 1))
        // Both switches are now chosen, so validate becomes enabled.
        assertTrue(validate.isEnabled)
        validate.performClick()
        // Validating removes the fragment tagged TAG_MYCOOKIES.
        assertTrue(TestSupport.waitUntil { activity.supportFragmentManager.findFragmentByTag(TAG_MYCOOKIES) == null })
        // The first activity is fully ended; only the stored preferences carry over to the second
        // launch.
        first.pause().stop().destroy()

        // The next start shows no popup; the settings page's cookies entry shows the stored choices
        val second = TestSupport.launchMain().get()
        assertNull(second.supportFragmentManager.findFragmentByTag(TAG_MYCOOKIES))
        // The cookies entry reopens the first popup, which leads on to the detailed one as before.
        openSettings(second).findViewById<View>(R.id.cookiesParam).performClick()
        assertTrue(TestSupport.waitUntil { second.shownDialog<CookiesPopupDialogFragment>() != null })
        second.shownDialog<CookiesPopupDialogFragment>()!!.requireView().findViewById<View>(R.id.gotocookiesparams).performClick()
        assertTrue(TestSupport.waitUntil { second.shownDialog<CookiesParamPopupDialogFragment>() != null })
        val reopened = second.shownDialog<CookiesParamPopupDialogFragment>()!!.requireView()
        // The switches start from the stored values, 0 and 2, and the refused switch's status text
        // reads REFUSÉ.
        assertEquals(0, reopened.findViewById<ThreeStatesSwitch>(R.id.audience_switch).progress)
        assertEquals(2, reopened.findViewById<ThreeStatesSwitch>(R.id.analyse_switch).progress)
        assertEquals("REFUSÉ", reopened.findViewById<TextView>(R.id.audience_status).text.toString())
    }
}
