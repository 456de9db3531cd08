/*
 * Drives MainActivity's search page against the stub content API and checks the rows it lists. A
 * test opens the page through the nav bar, or through openTheme, then types a term, taps filters
 * or sort buttons, and waits for the list to settle. titles reads only the RecyclerView's attached
 * children, so the class's tall screen qualifier lets every row of these short lists be laid out.
 * The paging test narrows the screen so that scrolling loads more. Each test ends the apps and
 * resets the stub server, so episodes added by one test are gone in the next.
 */
package fr.obbetro.arteradio.mobile.ui

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.TestSupport
import fr.obbetro.arteradio.mobile.TestSupport.waitUntil
import fr.obbetro.arteradio.mobile.network.ArteRadioNetwork
import fr.obbetro.arteradio.mobile.ui.adapters.ArteRadioSearchHistoryAdapter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.api.StubApiServer

/** The search page, reached from MainActivity's nav bar, against the stub content API. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SearchPageTest {

    /**
     * Set by openSearch or directly by a test; page() and chooseDuration read it.
     */
    private lateinit var activity: MainActivity
    /**
     * The order matters: most tests compare rows with ==, so the sounds must come back in exactly
     * this order.
     */
    private val tanabe = listOf("Neige sur Sapporo", "Le train de nuit", "Onsen", "Le marché aux oiseaux", "Berceuses du monde")

    @After
    fun tearDown() {
        TestSupport.endApps()
        // Restores the stub's data file content and removes any response delay, undoing addEpisode
        // calls.
        StubApiServer.reset()
    }

    /**
     * as? gives null while the container holds another fragment or none, so waits can poll this
     * before the page exists.
     */
    private fun page() = activity.supportFragmentManager.findFragmentById(R.id.frag_container) as? SearchPageFragment

    private fun openSearch(): SearchPageFragment {
        activity = TestSupport.launchMain().get()
        activity.findViewById<View>(R.id.nav_search).performClick()
        // The fragment and its view are created after the click, so the test waits before using
        // them.
        assertTrue(waitUntil { page()?.view != null })
        return page()!!
    }

    /** The titles of the shown rows: contents (and their letters), then authors. */
    private fun titles(list: RecyclerView) =
        if (!list.isShown) emptyList()
        else (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }

    /**
     * A null page gives an empty list, for example between the old and new page after a tap on an
     * author.
     */
    private fun rows(page: SearchPageFragment?) = page?.let { titles(it.binding.listRecycler) } ?: emptyList()

    private fun chooseDuration(page: SearchPageFragment, option: Int) {
        page.binding.durationAction.performClick()
        // The lambda looks the sheet up again on each call, because the sheet fragment only
        // appears after the click.
        val sheet = { activity.supportFragmentManager.findFragmentByTag("durations")?.view }
        assertTrue(waitUntil { sheet() != null })
        sheet()!!.findViewById<View>(option).performClick()
    }

    @Test
    fun aTermFindsSoundsSeriesAndAuthorsWithTheirTotalAndAnAuthorLeadsToItsSounds() {
        val page = openSearch()
        page.binding.searchInput.setText("Yuki")
        // Contents come before authors: the five sounds, then the series, then the author.
        assertTrue(waitUntil { rows(page) == tanabe + "Carnets d'Hokkaido" + "Yuki Tanabe" })
        // 6 is the five sounds plus the one series; the author row is not counted.
        assertEquals(6, page.binding.hasContents)

        page.binding.selectSeries.performClick()
        assertTrue(waitUntil { rows(page) == listOf("Carnets d'Hokkaido") })
        page.binding.selectAuthors.performClick()
        assertTrue(waitUntil { rows(page) == listOf("Yuki Tanabe") })

        // The author's row opens a new search page (page() !== page) listing that author's sounds,
        // compared as sets so their order is not checked.
        page.binding.listRecycler.getChildAt(0).performClick()
        assertTrue(waitUntil { page() !== page && rows(page()).toSet() == tanabe.toSet() })
    }

    @Test
    fun aThemeSortsNewestFirstThenByLetterFromAToZAndFromZToA() {
        activity = TestSupport.launchMain().get()
        // getThemes is called inside runBlocking, so the test has the theme before it opens that
        // theme's page.
        activity.openTheme(runBlocking { ArteRadioNetwork.getServices(activity).getThemes() }.first { it.slug == "voyage" })
        assertTrue(waitUntil { rows(page()) == listOf("Le marché aux oiseaux", "Retour au large", "Le phare éteint",
            "La criée de l'aube", "Onsen", "Le train de nuit", "Neige sur Sapporo") })

        // From A to Z, each letter group gets a header row except the first: "L" has no row of its
        // own and is shown in alphatitle instead, then "N", "O" and "R" head their groups.
        page()!!.binding.atoz.performClick()
        assertTrue(waitUntil { rows(page()) == listOf("La criée de l'aube", "Le marché aux oiseaux", "Le phare éteint",
            "Le train de nuit", "N", "Neige sur Sapporo", "O", "Onsen", "R", "Retour au large") })
        assertEquals("L", page()!!.binding.alphatitle.text.toString())

        // Reversed, "R" is the first group and moves to alphatitle, while "O", "N" and "L" keep
        // header rows.
        page()!!.binding.ztoa.performClick()
        assertTrue(waitUntil { rows(page()) == listOf("Retour au large", "O", "Onsen", "N", "Neige sur Sapporo",
            "L", "Le train de nuit", "Le phare éteint", "Le marché aux oiseaux", "La criée de l'aube") })
        assertEquals("R", page()!!.binding.alphatitle.text.toString())
    }

    @Test
    fun aDurationFilterKeepsOnlyTheSoundsInItsRange() {
        val page = openSearch()
        page.binding.searchInput.setText("Tanabe")
        // Series and authors can match the term too, so only containment is checked until the
        // sounds filter is applied.
        assertTrue(waitUntil { rows(page).containsAll(tanabe) })
        page.binding.selectSounds.performClick()
        assertTrue(waitUntil { rows(page) == tanabe })

        chooseDuration(page, R.id.from20_to40)
        // The 20 to 40 minute range drops "Berceuses du monde" only.
        assertTrue(waitUntil { rows(page) == tanabe - "Berceuses du monde" })
        assertEquals(activity.getString(R.string.duration_20_40), page.binding.durationAction.text.toString())
        chooseDuration(page, R.id.close_modal) // over 40 minutes: no upper bound
        assertTrue(waitUntil { rows(page) == listOf("Berceuses du monde") })
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun scrollingToTheEndLoadsTheNextPageUntilTheLast() {
        val page = openSearch()
        // Adds 35 episodes titled "Marée 01" to "Marée 35" (it starts at 0, so it + 1 with %02d
        // gives 01 for the first).
        repeat(35) { StubApiServer.addEpisode("c0000000-0000-4000-8000-000000000001", "Marée %02d".format(it + 1)) }
        page.binding.searchInput.setText("Marée")
        val results = page.searchResultAdapter
        // The first load stops at 30 items, though 35 match.
        assertTrue(waitUntil { results.itemCount == 30 })

        // Showing the last loaded row triggers the next page, which brings the total to all 35.
        page.binding.listRecycler.scrollToPosition(29)
        assertTrue(waitUntil { results.itemCount == 35 })
        page.binding.listRecycler.scrollToPosition(34)
        // The condition never holds, so the wait runs its whole second, giving any further load
        // time to happen.
        waitUntil(1_000) { false }
        assertEquals(35, results.itemCount)
        // After one more load beyond the first, the page counter stays put because nothing is
        // left.
        assertEquals(1, page.currentPage)
    }

    @Test
    fun aSearchIsKeptInTheHistoryShownOnceTheFieldIsEmptiedAndATapSearchesItAgain() {
        val page = openSearch()
        page.binding.searchInput.setText("Onsen")
        assertTrue(waitUntil { rows(page) == listOf("Onsen") })
        // Submitting from the keyboard is what adds the term to the history.
        page.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val history = page.binding.history.listRecycler
        assertTrue(waitUntil { (history.adapter as ArteRadioSearchHistoryAdapter).searchTerms.any { it.search == "Onsen" } })

        // With the field empty, the history list shows with the term first, no result rows remain,
        // and the no result message stays hidden.
        page.binding.clearText.performClick()
        assertTrue(waitUntil { titles(history).firstOrNull() == "Onsen" })
        assertTrue(rows(page).isEmpty())
        assertFalse(page.binding.noresult1.isShown)

        // A tap on a history entry's title puts the term back in the field and runs the search
        // again.
        history.getChildAt(0).findViewById<View>(R.id.title).performClick()
        assertTrue(waitUntil { page.binding.searchInput.text.toString() == "Onsen" && rows(page) == listOf("Onsen") })
    }

    @Test
    fun aTermWithoutResultShowsTheNoResultMessages() {
        val page = openSearch()
        page.binding.searchInput.setText("Xylophone")
        assertTrue(waitUntil { page.binding.noresult1.isShown })
        // The message quotes the searched term between French quotation marks.
        assertEquals("Aucun résultat pour « Xylophone »", page.binding.noresult1.text.toString())
        assertTrue(page.binding.noresult2.isShown)
        assertTrue(rows(page).isEmpty())
    }

    @Test
    fun aRecreateWithTheDurationOptionsShownKeepsThemAndThePageOnTheNewActivity() {
        val main = TestSupport.launchMain()
        activity = main.get()
        activity.findViewById<View>(R.id.nav_search).performClick()
        assertTrue(waitUntil { page()?.view != null })
        page()!!.binding.durationAction.performClick()
        assertTrue(waitUntil { activity.supportFragmentManager.findFragmentByTag("durations")?.view != null })

        // recreate destroys the activity and builds a new one; the durations sheet comes back
        // without a new click.
        activity = main.recreate().get()
        assertTrue(waitUntil { activity.supportFragmentManager.findFragmentByTag("durations")?.view != null })
        // The page's viewModel refers to the new activity, not the destroyed one.
        assertSame(activity, page()!!.viewModel.activity)
        // A choice made in the restored sheet still reaches the page's duration button.
        activity.supportFragmentManager.findFragmentByTag("durations")!!.requireView().findViewById<View>(R.id.from20_to40).performClick()
        assertEquals(activity.getString(R.string.duration_20_40), page()!!.binding.durationAction.text.toString())
    }
}
