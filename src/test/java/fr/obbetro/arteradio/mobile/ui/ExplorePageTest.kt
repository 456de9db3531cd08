/*
 * Opens the explore page from MainActivity's nav bar and checks its theme tiles, the popular
 * series, one theme's own sound list, and an offline restart that keeps the stored themes. Each
 * test resets lastUpdate_Explo so the page asks the stub again. Views are read through
 * openExplore's lambda because the fragment's view only appears after the click. The tall h2000dp
 * screen lets the RecyclerViews lay out every item, since themeTiles sees only child views that
 * are laid out.
 */
package fr.obbetro.arteradio.mobile.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.TestSupport
import fr.obbetro.arteradio.mobile.TestSupport.visibleTexts
import fr.obbetro.arteradio.mobile.TestSupport.waitUntil
import fr.obbetro.arteradio.mobile.model.v2.ACTUAL_CONTENT_TYPE
import fr.obbetro.arteradio.mobile.network.ArteRadioNetwork
import fr.obbetro.arteradio.mobile.ui.adapters.ArteRadioSeriesExplorerAdapter
import fr.obbetro.arteradio.mobile.viewmodels.lastUpdate_Explo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The explore page, reached from MainActivity's nav bar, against the stub content API. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ExplorePageTest {

    // The stub's themes in its order, each with its count of contents (sounds, series, playlists)
    private val themes = listOf(listOf("Société", "(8)"), listOf("Musique", "(6)"),
        listOf("Fiction", "(5)"), listOf("Nature", "(8)"), listOf("Voyage", "(10)"))

    @Before
    fun setUp() {
        lastUpdate_Explo = 0L // a new process: the themes are refreshed
    }

    /**
     * Clicks the nav item and returns a lookup rather than the view, as the fragment is added
     * later.
     */
    private fun openExplore(activity: MainActivity): () -> View? {
        activity.findViewById<View>(R.id.nav_explore).performClick()
        return { activity.supportFragmentManager.findFragmentByTag(TAG_EXPLORE)?.view }
    }

    /**
     * Finds the included block by id, then the RecyclerView inside it; null if any step is
     * missing.
     */
    private fun list(page: View?, id: Int) = page?.findViewById<View>(id)?.findViewById<RecyclerView>(R.id.list_recycler)

    /**
     * Only the RecyclerView's current children are read, so items not laid out would be absent
     * from the result.
     */
    private fun themeTiles(page: View?) = list(page, R.id.all_sounds)?.let { r -> (0 until r.childCount).map { r.getChildAt(it) } } ?: emptyList()

    @After
    fun tearDown() = TestSupport.endApps()

    @Test
    fun showsTheThemesWithTheirCountsAndThePopularSeries() {
        val page = openExplore(TestSupport.launchMain().get())
        // Each tile's visible texts must be the theme name followed by its count, for example
        // Société and (8), in the stub's order.
        assertTrue(waitUntil { themeTiles(page()).map { visibleTexts(it) } == themes })
        val series = list(page(), R.id.series)!!.adapter as ArteRadioSeriesExplorerAdapter
        assertTrue(waitUntil { series.series.size == 5 })
        assertEquals(setOf("Les Voix du port", "Nuits blanches", "Le Jardin sonore", "Zigzag musical", "Carnets d'Hokkaido"),
            series.series.map { it.title }.toSet())
    }

    @Test
    fun aThemeOpenedShowsOnlyItsOwnSounds() {
        val activity = TestSupport.launchMain().get()
        val page = openExplore(activity)
        assertTrue(waitUntil { themeTiles(page()).size == themes.size })
        themeTiles(page()).first { visibleTexts(it).contains("Fiction") }.performClick()

        val allSounds = runBlocking {
            // Titles of the stub's sounds, fetched directly, used below to ignore page texts that
            // are not sound titles.
            ArteRadioNetwork.getServices(activity).search("", null, null, ACTUAL_CONTENT_TYPE.SOUND, null, null, 0, 100, null, false)
        }.results.map { it.title }
        val fiction = setOf("Minuit passé", "L'heure bleue", "Quatre heures du matin", "Amour en ondes courtes")
        val shown = { activity.supportFragmentManager.findFragmentById(R.id.frag_container)!!.view?.let { visibleTexts(it) }.orEmpty() }
        assertTrue(waitUntil { shown().containsAll(fiction) })
        // Restricted to sound titles, the page must show exactly the four Fiction sounds; any
        // other sound shown would make the sets differ.
        assertEquals(fiction, shown().filter { it in allSounds }.toSet())
    }

    @Test
    fun offlineASecondStartKeepsTheStoredThemesAndShowsTheNoNetworkMessage() {
        val first = TestSupport.launchMain()
        val firstPage = openExplore(first.get())
        assertTrue(waitUntil { themeTiles(firstPage()).map { visibleTexts(it) } == themes })
        // The first activity is taken down fully before the network goes.
        first.pause().stop().destroy()

        TestSupport.goOffline()
        // Cleared again so the second start attempts a refresh, which fails offline.
        lastUpdate_Explo = 0L
        val activity = TestSupport.launchMain().get()
        val message = activity.findViewById<TextView>(R.id.notification_content)
        // (the home page, refreshed less than an hour ago, asks nothing and says nothing)
        val page = openExplore(activity)
        assertTrue(waitUntil { message.isShown && message.text == activity.getString(R.string.no_network) })
        assertTrue(waitUntil { themeTiles(page()).map { visibleTexts(it) } == themes })
    }
}
