package fr.obbetro.arteradio.mobile

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.fragment.app.DialogFragment
import fr.obbetro.arteradio.mobile.ui.TAG_ACCUEIL
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): plays the host's part only. It starts the stub content API,
 * launches MainActivity, lets the home page load, prints the texts on screen and saves
 * target/screenshot.png. Left out of the normal test run; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    @After
    fun tearDown() = TestSupport.endApps()

    @Test
    fun start() {
        val activity = TestSupport.launchMain().get()
        val home = { activity.supportFragmentManager.findFragmentByTag(TAG_ACCUEIL)?.view }
        TestSupport.waitUntil(20_000) { (home()?.let { TestSupport.visibleTexts(it).size } ?: 0) > 5 }
        TestSupport.waitUntil(3_000) { false } // the splash fades out

        println("---- on screen")
        TestSupport.visibleTexts(activity.window.decorView).forEach { println(it) }
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { dialog ->
            println("---- dialog ${dialog.tag}")
            dialog.dialog?.window?.decorView?.let { root -> TestSupport.visibleTexts(root).forEach { println(it) } }
        }

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshot.png").apply { parentFile.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("---- screenshot ${bitmap.width}x${bitmap.height} -> ${out.absolutePath}")
    }
}
