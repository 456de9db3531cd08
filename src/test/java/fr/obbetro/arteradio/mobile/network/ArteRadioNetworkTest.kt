/*
 * Exercises the Retrofit services from ArteRadioNetwork.getServices against the local stub server.
 * It covers search, author, content-detail and tracklist answers, the home page, and how the
 * interceptor stops calls when offline or while the global isUpdateREQUIRED flag is set. Each test
 * starts from StubApiServer.reset(). tearDown clears the flag and the stub again, because both are
 * process-wide and would otherwise leak into the next test. Several tests compare
 * StubApiServer.requestCount() before and after a call, to prove that a failure happened before
 * any request reached the server.
 */
package fr.obbetro.arteradio.mobile.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import fr.obbetro.arteradio.mobile.model.v2.ACTUAL_CONTENT_TYPE
import fr.obbetro.arteradio.mobile.model.v2.HomeBlockType
import fr.obbetro.arteradio.mobile.model.v2.ORDER_TYPE
import fr.obbetro.arteradio.mobile.model.v2.SORT_TYPE
import fr.obbetro.arteradio.mobile.ui.isUpdateREQUIRED
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import stub.api.StubApiServer

/** ArteRadioNetwork's services and interceptor against the stub content API (stubs/api). */
@RunWith(RobolectricTestRunner::class)
class ArteRadioNetworkTest {

    /**
     * Runs at construction, ahead of setUp. The returned base URL is reused below to reach the
     * same server under another host name.
     */
    private val stub = StubApiServer.ensureStarted() // before network/Service.kt is first read
    private lateinit var app: Application
    private lateinit var api: ArteRadioService

    @Before
    fun setUp() {
        StubApiServer.reset()
        app = RuntimeEnvironment.getApplication()
        api = ArteRadioNetwork.getServices(app)
    }

    @After
    fun tearDown() {
        // The flag is global, so leaving it true would make every later API call in the process
        // fail.
        isUpdateREQUIRED = false
        StubApiServer.reset()
    }

    @Test
    fun searchFiltersSortsAndPages() = runBlocking {
        val page = api.search("", SORT_TYPE.TITLE, ORDER_TYPE.ASC, ACTUAL_CONTENT_TYPE.SOUND, 600, 1800, 1, 3, "voyage", null)
        // totalElements counts every match, while results holds only the requested page: here two
        // titles out of six matches.
        assertEquals(6, page.totalElements)
        assertEquals(listOf("Le marché aux oiseaux", "Le phare éteint"), page.results.map { it.title })

        val words = api.search("NUIT carnet", SORT_TYPE.TITLE, ORDER_TYPE.ASC, null, null, null, null, null, null, null)
        assertEquals(listOf("Le train de nuit"), words.results.map { it.title })

        val series = api.search("", SORT_TYPE.CREATION_DATE, ORDER_TYPE.DESC, ACTUAL_CONTENT_TYPE.SERIE, null, null, 0, 10, null, null)
        assertEquals(listOf("Zigzag musical", "Nuits blanches", "Les Voix du port", "Le Jardin sonore", "Carnets d'Hokkaido"),
            series.results.map { it.title })
    }

    @Test
    fun authorsContentsAndTracklist() = runBlocking {
        val author = api.getAuthors("ines").results.single()
        assertEquals("Inès Dubreuil", author.name)
        assertEquals(5, author.allSoundsUuids.size)

        val contents = api.getContentsDetails(listOf(SOUND_3, SERIE_2, "00000000-0000-4000-8000-000000000000"))
        assertEquals(listOf("Le phare éteint", "Nuits blanches"), contents.map { it.title })
        assertEquals("Les Voix du port", contents[0].getSerieName())
        assertEquals(3, contents[1].allEpisodesUuids.size)

        val tracks = api.getTrackList(SOUND_3, null, null)
        // allSounds lists four uuids, ending in 1 to 4. prefetchedSounds carries full entries for
        // just two of them, starting with the requested sound.
        assertEquals((1..4).map { "50000000-0000-4000-8000-00000000000$it" }, tracks.allSounds)
        assertEquals(listOf("Le phare éteint", "Retour au large"), tracks.prefetchedSounds!!.map { it.title })
    }

    @Test
    fun homePageNeedsTheAuthorizationHeader() = runBlocking {
        val home = api.getHomePage()
        // Every HomeBlockType value must appear at least once among the page's blocks.
        assertEquals(HomeBlockType.values().toSet(), home.homeBlocks.map { it.type }.toSet())
        assertEquals("Écouter la ville", home.homeBlocks.first { it.type == HomeBlockType.BANNER }.content!!.title)
        val refused = runCatching { api.getHomePage("") }.exceptionOrNull()
        // A refused call surfaces as retrofit's HttpException, so the cast exposes its HTTP
        // status.
        assertEquals(401, (refused as HttpException).code())
    }

    @Test
    fun offlineFailsBeforeAnyRequest() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val before = StubApiServer.requestCount()
        // With no active network the call throws NoConnectivityException, and the unchanged
        // request count shows nothing was sent.
        assertThrows(NoConnectivityException::class.java) { runBlocking { api.getThemes() } }
        assertEquals(before, StubApiServer.requestCount())
    }

    @Test
    fun requiredUpdateBlocksTheApiHostOnly() {
        isUpdateREQUIRED = true
        val before = StubApiServer.requestCount()
        // While the flag is set, the interceptor throws VersionException, again before any request
        // reaches the stub.
        assertThrows(VersionException::class.java) { runBlocking { api.getThemes() } }
        assertEquals(before, StubApiServer.requestCount())

        val client = OkHttpClient.Builder().addInterceptor(NetworkConnectionInterceptor(app)).build()
        // Same server under another host name. With the flag still true, this request passes the
        // interceptor and gets 200.
        val otherHost = stub.replace("127.0.0.1", "localhost") + "/updatepolicy.json"
        client.newCall(Request.Builder().url(otherHost).build()).execute().use { assertEquals(200, it.code) }
    }

    @Test
    fun cancelledCallGivesCancelledException() = runBlocking {
        // A 5 s delay on each answer keeps the call in flight long enough to be cancelled.
        StubApiServer.setResponseDelayMillis(5_000)
        val before = StubApiServer.requestCount()
        val call = async(Dispatchers.IO) { runCatching { api.getThemes() }.exceptionOrNull() }
        // Polls up to 500 times at 10 ms, about 5 s, until the stub has counted the request, so
        // cancelAllRequests hits a call already sent.
        repeat(500) { if (StubApiServer.requestCount() == before) Thread.sleep(10) } // until it is in flight
        ArteRadioNetwork.cancelAllRequests()
        // The cancellation reaches the caller as CancelledException, which runCatching captures
        // inside the async block.
        assertTrue(call.await() is CancelledException)
    }

    private companion object {
        const val SOUND_3 = "50000000-0000-4000-8000-000000000003"
        const val SERIE_2 = "c0000000-0000-4000-8000-000000000002"
    }
}
