/*
 * Checks the home page MainActivity shows against the page the stub returns. setUp fetches that
 * page itself to learn the banner title and the block titles the screen should show. The tests
 * check their order on screen, and a second start offline that serves the cached page without any
 * request. They also check a refresh that loses the network midway and keeps the stored classics.
 * lastUpdate_HP is reset so each start refreshes.
 */
package fr.obbetro.arteradio.mobile.ui

import android.widget.TextView
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.TestSupport
import fr.obbetro.arteradio.mobile.database.await
import fr.obbetro.arteradio.mobile.database.getDatabase
import fr.obbetro.arteradio.mobile.model.v2.HomeBlockType
import fr.obbetro.arteradio.mobile.model.v2.HomePage
import fr.obbetro.arteradio.mobile.network.ArteRadioNetwork
import fr.obbetro.arteradio.mobile.repository.HomepageRepository
import fr.obbetro.arteradio.mobile.viewmodels.lastUpdate_HP
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.concurrent.thread
import stub.api.StubApiServer

/** The home page, from MainActivity's start against the stub content API. */
@RunWith(RobolectricTestRunner::class)
class HomePageTest {

    private lateinit var page: HomePage
    private lateinit var banner: String

    @Before
    fun setUp() {
        StubApiServer.ensureStarted()
        StubApiServer.reset()
        lastUpdate_HP = 0L // a new process: the home page is refreshed
        // Fetched straight from the service, to know what the screen is expected to show.
        page = runBlocking { ArteRadioNetwork.getServices(RuntimeEnvironment.getApplication()).getHomePage() }
        banner = page.homeBlocks.first { it.type == HomeBlockType.BANNER }.content!!.title
    }

    private fun homeTexts(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentByTag(TAG_ACCUEIL)?.view?.let { TestSupport.visibleTexts(it) } ?: emptyList()

    @After
    fun tearDown() = TestSupport.endApps()

    @Test
    fun showsTheBannerSoundThenOneSectionPerBlockInOrder() {
        val activity = TestSupport.launchMain().get()
        val titles = page.homeBlocks.filter { it.type != HomeBlockType.BANNER }.map { it.title }
        assertTrue(TestSupport.waitUntil { homeTexts(activity).containsAll(titles + banner) })

        val texts = homeTexts(activity)
        // Index of each expected text in screen order; containsAll above means none is -1. With
        // the banner first, positions like [0, 4, 9] pass, while [0, 9, 4] fails because a block
        // came out of order.
        val positions = (listOf(banner) + titles).map { texts.indexOf(it) }
        assertEquals(positions.sorted(), positions)
    }

    @Test
    fun offlineASecondStartShowsTheCachedPageAndTheNoNetworkMessage() {
        val first = TestSupport.launchMain()
        assertTrue(TestSupport.waitUntil { homeTexts(first.get()).contains(banner) })
        first.pause().stop().destroy()

        TestSupport.goOffline()
        lastUpdate_HP = 0L
        // Count taken before the offline start. It must not grow, so the cached page is shown
        // without any request being sent.
        val requests = StubApiServer.requestCount()
        val activity = TestSupport.launchMain().get()
        val message = activity.findViewById<TextView>(R.id.notification_content)
        val noNetwork = activity.getString(R.string.no_network)
        assertTrue(TestSupport.waitUntil { message.isShown && message.text == noNetwork })
        assertTrue(TestSupport.waitUntil { homeTexts(activity).contains(banner) })
        assertEquals(requests, StubApiServer.requestCount())
    }

    @Test
    fun aRefreshThatLosesTheNetworkAfterTheHomePageKeepsTheCachedClassics() {
        val activity = TestSupport.launchMain().get()
        val classics = activity.getDatabase().classicsDao.getClassics()
        // Waits until the start's own refresh has stored the classics under this slug.
        assertTrue(TestSupport.waitUntil { classics.await()?.classics?.slug == "nos-incontournables" })

        // the home page answers, then the network is gone before the classics are asked for
        StubApiServer.setResponseDelayMillis(2_000)
        val requests = StubApiServer.requestCount()
        val refresh = thread { runBlocking { HomepageRepository(activity.getDatabase()).refreshHomepage(activity) } }
        // Once the stub has counted a request the refresh is under way; going offline then makes
        // its later requests fail.
        assertTrue(TestSupport.waitUntil { StubApiServer.requestCount() > requests })
        TestSupport.goOffline()
        refresh.join()
        // After the failed refresh, the classics stored earlier are still there.
        assertEquals("nos-incontournables", classics.await()?.classics?.slug)
    }
}
