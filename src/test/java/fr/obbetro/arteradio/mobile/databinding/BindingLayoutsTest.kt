/*
 * Checks that each listed layout yields exactly its generated binding class when inflated through
 * DataBindingUtil in a Robolectric application themed with AppTheme. It then adds the sw720dp
 * qualifier and checks that detail_fragment switches to its large-screen binding. A second test
 * binds one ContentEntity to the player layout. It reads back the bound title, the formatted
 * duration, the image drawable and the sound handed to the included options menu. Every binding
 * here comes from inflate(), so each one is built detached from any window.
 */
package fr.obbetro.arteradio.mobile.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.Image
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The binding layouts as the data binding compiler would have left them, read by the given binding classes. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    /**
     * Wraps the application in AppTheme so that attributes the layouts take from the theme resolve
     * against it. A new inflater is built on each call.
     */
    private fun inflater() =
        LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    /**
     * The FrameLayout parent only supplies layout params: with attachToRoot false the inflated
     * root is not added to it. The binding returned is whatever class DataBindingUtil maps the
     * layout id to.
     */
    private fun inflate(layout: Int): ViewDataBinding =
        DataBindingUtil.inflate(inflater(), layout, FrameLayout(RuntimeEnvironment.getApplication()), false)

    @Test
    fun everyBindingLayoutInflatesIntoItsBinding() {
        // Each entry pairs a layout id with the Impl class expected for it; a layout left out of
        // this map is simply not checked.
        val layouts = mapOf(
            R.layout.added_inter_title to AddedInterTitleBindingImpl::class.java,
            R.layout.bookmarks_card to BookmarksCardBindingImpl::class.java,
            R.layout.cookies_param_popup to CookiesParamPopupBindingImpl::class.java,
            R.layout.cookies_popup to CookiesPopupBindingImpl::class.java,
            R.layout.credits_card to CreditsCardBindingImpl::class.java,
            R.layout.credits_dialog to CreditsDialogBindingImpl::class.java,
            R.layout.detail_fragment to DetailFragmentBindingImpl::class.java,
            R.layout.detail_fragment_full to DetailFragmentFullBindingImpl::class.java,
            R.layout.episode_card to EpisodeCardBindingImpl::class.java,
            R.layout.explorepage_fragment to ExplorepageFragmentBindingImpl::class.java,
            R.layout.homepage_fragment to HomepageFragmentBindingImpl::class.java,
            R.layout.list_episode_with_info to ListEpisodeWithInfoBindingImpl::class.java,
            R.layout.list_inter_title to ListInterTitleBindingImpl::class.java,
            R.layout.list_popular_episode_with_info to ListPopularEpisodeWithInfoBindingImpl::class.java,
            R.layout.list_with_title to ListWithTitleBindingImpl::class.java,
            R.layout.myparams_fragment to MyparamsFragmentBindingImpl::class.java,
            R.layout.mysounds_fragment to MysoundsFragmentBindingImpl::class.java,
            R.layout.option_modal to OptionModalBindingImpl::class.java,
            R.layout.play_button to PlayButtonBindingImpl::class.java,
            R.layout.play_button_big to PlayButtonBigBindingImpl::class.java,
            R.layout.player_fragment to PlayerFragmentBindingImpl::class.java,
            R.layout.playlist_element to PlaylistElementBindingImpl::class.java,
            R.layout.playlist_fragment to PlaylistFragmentBindingImpl::class.java,
            R.layout.podcast_card to PodcastCardBindingImpl::class.java,
            R.layout.search_author_element to SearchAuthorElementBindingImpl::class.java,
            R.layout.search_durations to SearchDurationsBindingImpl::class.java,
            R.layout.search_history_element to SearchHistoryElementBindingImpl::class.java,
            R.layout.search_letter_element to SearchLetterElementBindingImpl::class.java,
            R.layout.search_serie_element to SearchSerieElementBindingImpl::class.java,
            R.layout.search_sound_element to SearchSoundElementBindingImpl::class.java,
            R.layout.searchpage_fragment to SearchpageFragmentBindingImpl::class.java,
            R.layout.serie_card to SerieCardBindingImpl::class.java,
            R.layout.serie_card_explorer to SerieCardExplorerBindingImpl::class.java,
            R.layout.subs_card to SubsCardBindingImpl::class.java,
            R.layout.theme_element to ThemeElementBindingImpl::class.java,
            R.layout.view_subscribe to ViewSubscribeBindingImpl::class.java,
        )
        for ((layout, impl) in layouts) {
            val binding = inflate(layout)
            // The layout's resource name is the assertion message, so a failure names the layout.
            // assertSame on the class demands that exact class, not a subclass or another
            // configuration's Impl.
            assertSame(RuntimeEnvironment.getApplication().resources.getResourceEntryName(layout), impl, binding.javaClass)
        }

        // the large-screen variant of the sound detail
        RuntimeEnvironment.setQualifiers("+sw720dp")
        // Qualifiers added after the loop affect only later inflations, so the same id now
        // resolves to the sw720dp resource and its own Impl class.
        val tablet = inflate(R.layout.detail_fragment)
        assertSame(DetailFragmentBindingSw720dpImpl::class.java, tablet.javaClass)
    }

    @Test
    fun boundSoundShowsItsTitleDurationAndImage() {
        val sound = ContentEntity().apply {
            uuid = "son-1"
            title = "Le chant des baleines"
            durationInSeconds = 125
            mainImage = Image("img-1", "main", "file:///nowhere/cover.jpg", null, null, 0, "image/jpeg", null)
        }
        // The cast to the abstract binding gives typed access to the sound variable and to the
        // views that have ids.
        val binding = inflate(R.layout.player_fragment) as PlayerFragmentBinding

        binding.sound = sound
        // Values set through binding setters are otherwise applied on a later frame. Forcing them
        // here lets the asserts below read the bound views at once.
        binding.executePendingBindings()

        assertEquals("Le chant des baleines", binding.soundTitle.text.toString())
        // The duration shows as two-digit minutes and seconds: 125 seconds is 2 min 5 s, so 02:05.
        assertEquals("02:05", binding.duration.text.toString())
        // the image request has started: its placeholder is shown until the file loads
        assertNotNull(binding.playerImage.drawable)
        // and the included options menu got the same sound
        assertSame(sound, binding.optionMenu.sound)
    }
}
