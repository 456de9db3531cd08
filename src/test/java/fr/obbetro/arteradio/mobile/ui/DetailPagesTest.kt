/*
 * Drives MainActivity through TestSupport against the stub API and checks the detail pages shown
 * in the bottom sheet container. These are a sound page opened from a home card, a series page,
 * and pages opened by slug. Helpers read the fragment in R.id.bottom_sheet_parent and its visible
 * texts. Tests poll these with TestSupport.waitUntil because pages load asynchronously.
 * Subscribing is checked on both sides it touches: the subs table and the Firebase topics. An
 * unknown slug must end in the retry message with the activity still running.
 */
package fr.obbetro.arteradio.mobile.ui

import android.content.Intent
import android.os.Parcel
import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.FirebaseMessaging
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.TestSupport
import fr.obbetro.arteradio.mobile.database.getDatabase
import fr.obbetro.arteradio.mobile.network.BASE_SITE_URL
import fr.obbetro.arteradio.mobile.ui.customcomponents.SubscribeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.api.StubApiServer

/** The sound and series pages, opened from MainActivity against the stub content API. */
@RunWith(RobolectricTestRunner::class)
class DetailPagesTest {

    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        StubApiServer.ensureStarted()
        StubApiServer.reset()
        activity = TestSupport.launchMain().get()
    }

    /**
     * Null until a page has been opened into the bottom sheet container.
     */
    private fun sheet() = activity.supportFragmentManager.findFragmentById(R.id.bottom_sheet_parent)

    /**
     * Gives an empty list while there is no sheet or view yet, so polled conditions can run before
     * the page exists.
     */
    private fun sheetTexts() = sheet()?.view?.let { TestSupport.visibleTexts(it) } ?: emptyList()

    /** Taps the home page's card that shows text. */
    private fun tapOnHome(text: String) {
        // The non-null assertion fails at once if no fragment was added under TAG_ACCUEIL.
        val home = activity.supportFragmentManager.findFragmentByTag(TAG_ACCUEIL)!!
        assertTrue(TestSupport.waitUntil { TestSupport.findViewByText(home.requireView(), text) != null })
        // The matching text view is usually not the clickable one, so the walk climbs its parents
        // to the first with a click listener. It ends where a parent is not a View, and first()
        // throws if no view on the way had a listener.
        generateSequence<View>(TestSupport.findViewByText(home.requireView(), text)) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
    }

    @After
    fun tearDown() = TestSupport.endApps()

    @Test
    fun aSoundFromTheHomePageShowsItsDataSharesItsLinkAndMovesToTheNextSoundOfItsList() {
        tapOnHome("Minuit passé")
        assertTrue(TestSupport.waitUntil {
            sheetTexts().containsAll(listOf("Minuit passé", "Nuits blanches", "15 min", "L'heure bleue",
                "Minuit passé — épisode 1. Un son de Samuel Okafor.", "Réalisation : Samuel Okafor. Mixage : Studio B."))
        })
        val page = sheet() as DetailSwipeFragment

        page.binding.share.performClick()
        // The share button starts a chooser. The intent actually shared travels inside it as
        // EXTRA_INTENT, and its text must carry the site link built from the slug.
        val chooser = shadowOf(activity).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("$BASE_SITE_URL/minuit-passe"))

        // the series' episodes are the page's list: its next sound opens in the same page
        TestSupport.findViewByText(page.binding.listRecycler, "L'heure bleue")!!.performClick()
        assertTrue(TestSupport.waitUntil { page.binding.sonjourTitle.text.toString() == "L'heure bleue" })
        // Choosing another sound from the list keeps the same fragment instance in the sheet
        // rather than opening a new one.
        assertSame(page, sheet())
        assertEquals("L'heure bleue", page.viewModel.soundLive?.value?.title)
        // The episodes named here stay in the page's list after the switch, so the list is not
        // replaced by one built around the new sound.
        assertTrue(page.listSound!!.sounds.map { it.title }.containsAll(listOf("Minuit passé", "Quatre heures du matin")))
        // the system keeps the page, its sound and list with their authors and images, in a parcel
        Parcel.obtain().run { writeBundle(page.requireArguments()); recycle() }
    }

    @Test
    fun aSeriesPageListsItsEpisodesInOrderAndSubscribeThenUnsubscribeRestoresTheSubscriptions() {
        val uuid = "c0000000-0000-4000-8000-000000000001"
        val episodes = listOf("La criée de l'aube", "Dockers", "Le phare éteint", "Retour au large")
        tapOnHome("Les Voix du port")
        assertTrue(TestSupport.waitUntil { sheetTexts().containsAll(episodes) })
        // Filtering keeps the sheet's on-screen order, so this checks that the episodes appear in
        // exactly this order with none missing.
        assertEquals(episodes, sheetTexts().filter { it in episodes })

        val dao = activity.getDatabase().subsDao
        // Runs the DAO lookup on Dispatchers.IO and blocks for its answer; true when a subs row
        // exists for the series.
        fun stored() = runBlocking(Dispatchers.IO) { dao.get(uuid) } != null
        // Snapshot taken before subscribing, so the checks below can expect exactly one added
        // topic and then none.
        val topics = FirebaseMessaging.getInstance().subscribedTopics
        val subscribe = sheet()!!.requireView().findViewById<SubscribeView>(R.id.subscribe)
        subscribe.performClick()
        assertTrue(TestSupport.waitUntil { stored() && subscribe.isSubscribed() == true })
        // Subscribing must add only the topic serie_ followed by the series uuid, for example
        // serie_c0000000-0000-4000-8000-000000000001.
        assertEquals(topics + "serie_$uuid", FirebaseMessaging.getInstance().subscribedTopics)

        subscribe.performClick()
        // The second tap toggles back: the row is removed and the view reports itself
        // unsubscribed.
        assertTrue(TestSupport.waitUntil { !stored() && subscribe.isSubscribed() == false })
        assertEquals(topics, FirebaseMessaging.getInstance().subscribedTopics)
    }

    @Test
    fun pagesOpenBySlugAndAnUnknownOneLeavesTheAppStanding() {
        activity.openSoundDetailSwipe("dockers")
        assertTrue(TestSupport.waitUntil { (sheet() as? DetailSwipeFragment)?.binding?.sonjourTitle?.text?.toString() == "Dockers" })
        activity.openSerieDetailFull("nuits-blanches")
        // A series slug opens the full-page fragment in the same container, replacing the sound
        // page.
        assertTrue(TestSupport.waitUntil { sheet() is DetailFullFragment && sheetTexts().containsAll(listOf("Nuits blanches", "Minuit passé")) })

        activity.openSoundDetailSwipe("no-such-sound")
        val message = activity.findViewById<TextView>(R.id.notification_content)
        // An unknown slug must end in the retry message shown in the activity's notification bar,
        // while the activity is not finishing.
        assertTrue(TestSupport.waitUntil { message.isShown && message.text.toString() == activity.getString(R.string.retry_later) })
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aSeriesPageShowsItsSubtitle() {
        tapOnHome("Les Voix du port")
        assertTrue(TestSupport.waitUntil { sheetTexts().contains("Quatre escales au bord des quais") })
    }
}
