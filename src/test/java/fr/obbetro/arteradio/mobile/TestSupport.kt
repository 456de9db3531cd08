package fr.obbetro.arteradio.mobile

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media.MediaBrowserServiceCompat
import fr.obbetro.arteradio.mobile.network.ArteRadioNetwork
import fr.obbetro.arteradio.mobile.services.MediaPlaybackService
import fr.obbetro.arteradio.mobile.ui.MainActivity
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import stub.api.StubApiServer
import java.time.Duration
import java.util.logging.Level
import java.util.logging.Logger

/**
 * What the tests share: the app started as its host starts it, against the stub content API.
 */
object TestSupport {

    private val launched = mutableListOf<Pair<ActivityController<MainActivity>, ServiceController<MediaPlaybackService>>>()

    /** Starts the stub API (once) and launches MainActivity as the launcher would (or with intent). */
    fun launchMain(intent: Intent? = null): ActivityController<MainActivity> {
        StubApiServer.ensureStarted()
        Logger.getLogger(OkHttpClient::class.java.name).level = Level.WARNING
        // The device's part: its media session service, and binding the app's media service
        val app = RuntimeEnvironment.getApplication()
        DeviceMediaSessions.install(app)
        val service = Robolectric.buildService(MediaPlaybackService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MediaPlaybackService::class.java),
            service.get().onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { launched += it to service }
    }

    /**
     * Lets the apps launched since the last call finish what they started, then ends them, their
     * media services with them, and lets what they left on the main looper run: nothing of theirs
     * runs on into the next test, whose setup runs that looper with its own resources.
     */
    fun endApps() {
        waitUntil(500) { false }
        launched.forEach { (main, service) ->
            if (!main.get().isDestroyed) main.pause().stop().destroy()
            service.destroy()
        }
        launched.clear()
        waitUntil(500) { false }
    }

    /**
     * Runs the main looper, its clock moving on, until condition holds or timeoutMs of real time
     * pass; says whether it holds.
     */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return true
            Thread.sleep(10)
        }
        return condition()
    }

    /**
     * The exceptions that would end the app's process (uncaught on the main thread, as a coroutine's
     * are) while block runs, the main looper with it for settleMs.
     */
    fun crashesOf(settleMs: Long = 1_000, block: () -> Unit): List<Throwable> {
        val crashes = mutableListOf<Throwable>()
        val host = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            block()
            waitUntil(settleMs) { false }
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = host
        }
        return crashes
    }

    /** The texts of the shown TextViews under root, in view order. */
    fun visibleTexts(root: View): List<String> {
        if (!root.isShown) return emptyList()
        if (root is TextView) return listOf(root.text.toString()).filter { it.isNotBlank() }
        if (root !is ViewGroup) return emptyList()
        return (0 until root.childCount).flatMap { visibleTexts(root.getChildAt(it)) }
    }

    /** The first shown TextView under root whose text is text. */
    fun findViewByText(root: View, text: String): TextView? {
        if (!root.isShown) return null
        if (root is TextView) return root.takeIf { it.text.toString() == text }
        if (root !is ViewGroup) return null
        return (0 until root.childCount).asSequence().mapNotNull { findViewByText(root.getChildAt(it), text) }.firstOrNull()
    }

    /**
     * Turns the device's network off. The app's HTTP client, kept for the process, is dropped so
     * that it is built again on this test's context.
     */
    fun goOffline() {
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        listOf("client", "services", "versionServices").forEach {
            ArteRadioNetwork::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
    }
}
