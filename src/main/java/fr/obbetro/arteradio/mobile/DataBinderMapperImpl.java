/*
 * Resolves an inflated layout root to its binding class for the androidx data binding library, and
 * translates between binding ids, tags and layout resources. A layout resource id is first
 * narrowed to a small local number through a static table. The single-view getDataBinder then
 * switches on that number, compares the root view's tag with the expected tag string, and
 * constructs the matching binding class, throwing when the tag is absent or different. getLayoutId
 * runs the reverse path, from a tag string back to the resource id, through a separate lazily
 * loaded map, and convertBrIdToString reads names from a third table keyed 0 to 50. The tables and
 * the switch must agree, or lookups return 0 or null, or throw.
 */
package fr.obbetro.arteradio.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.databinding.AddedInterTitleBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.BookmarksCardBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.CookiesParamPopupBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.CookiesPopupBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.CreditsCardBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.CreditsDialogBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.DetailFragmentBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.DetailFragmentBindingSw720dpImpl;
import fr.obbetro.arteradio.mobile.databinding.DetailFragmentFullBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.EpisodeCardBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.ExplorepageFragmentBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.HomepageFragmentBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.ListEpisodeWithInfoBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.ListInterTitleBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.ListPopularEpisodeWithInfoBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.ListWithTitleBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.MyparamsFragmentBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.MysoundsFragmentBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.OptionModalBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.PlayButtonBigBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.PlayButtonBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.PlayerFragmentBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.PlaylistElementBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.PlaylistFragmentBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.PodcastCardBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.SearchAuthorElementBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.SearchDurationsBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.SearchHistoryElementBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.SearchLetterElementBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.SearchSerieElementBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.SearchSoundElementBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.SearchpageFragmentBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.SerieCardBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.SerieCardExplorerBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.SubsCardBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.ThemeElementBindingImpl;
import fr.obbetro.arteradio.mobile.databinding.ViewSubscribeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; all state lives in static tables filled once during class
 * initialization and only read afterwards, so every instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 36 with no gaps and no zero. Zero stays free because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder treats 0 as an
   * unknown layout.
   */
  private static final int LAYOUT_ADDEDINTERTITLE = 1;

  private static final int LAYOUT_BOOKMARKSCARD = 2;

  private static final int LAYOUT_COOKIESPARAMPOPUP = 3;

  private static final int LAYOUT_COOKIESPOPUP = 4;

  private static final int LAYOUT_CREDITSCARD = 5;

  private static final int LAYOUT_CREDITSDIALOG = 6;

  private static final int LAYOUT_DETAILFRAGMENT = 7;

  private static final int LAYOUT_DETAILFRAGMENTFULL = 8;

  private static final int LAYOUT_EPISODECARD = 9;

  private static final int LAYOUT_EXPLOREPAGEFRAGMENT = 10;

  private static final int LAYOUT_HOMEPAGEFRAGMENT = 11;

  private static final int LAYOUT_LISTEPISODEWITHINFO = 12;

  private static final int LAYOUT_LISTINTERTITLE = 13;

  private static final int LAYOUT_LISTPOPULAREPISODEWITHINFO = 14;

  private static final int LAYOUT_LISTWITHTITLE = 15;

  private static final int LAYOUT_MYPARAMSFRAGMENT = 16;

  private static final int LAYOUT_MYSOUNDSFRAGMENT = 17;

  private static final int LAYOUT_OPTIONMODAL = 18;

  private static final int LAYOUT_PLAYBUTTON = 19;

  private static final int LAYOUT_PLAYBUTTONBIG = 20;

  private static final int LAYOUT_PLAYERFRAGMENT = 21;

  private static final int LAYOUT_PLAYLISTELEMENT = 22;

  private static final int LAYOUT_PLAYLISTFRAGMENT = 23;

  private static final int LAYOUT_PODCASTCARD = 24;

  private static final int LAYOUT_SEARCHAUTHORELEMENT = 25;

  private static final int LAYOUT_SEARCHDURATIONS = 26;

  private static final int LAYOUT_SEARCHHISTORYELEMENT = 27;

  private static final int LAYOUT_SEARCHLETTERELEMENT = 28;

  private static final int LAYOUT_SEARCHSERIEELEMENT = 29;

  private static final int LAYOUT_SEARCHSOUNDELEMENT = 30;

  private static final int LAYOUT_SEARCHPAGEFRAGMENT = 31;

  private static final int LAYOUT_SERIECARD = 32;

  private static final int LAYOUT_SERIECARDEXPLORER = 33;

  private static final int LAYOUT_SUBSCARD = 34;

  private static final int LAYOUT_THEMEELEMENT = 35;

  /**
   * Highest local number; it equals the layout count, 36, which is also the initial capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP below.
   */
  private static final int LAYOUT_VIEWSUBSCRIBE = 36;

  /**
   * Maps an R.layout resource id to the local number that the switch in getDataBinder dispatches
   * on. SparseIntArray stores int keys and values without boxing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Each put pairs one resource with one local number. A key put twice keeps only its last
    // value, so two layouts sharing a resource id would leave only the later one reachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.added_inter_title, LAYOUT_ADDEDINTERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookmarks_card, LAYOUT_BOOKMARKSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cookies_param_popup, LAYOUT_COOKIESPARAMPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cookies_popup, LAYOUT_COOKIESPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.credits_card, LAYOUT_CREDITSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.credits_dialog, LAYOUT_CREDITSDIALOG);
    // One entry covers detail_fragment even though it has two tagged variants; its switch case
    // chooses between them by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_fragment, LAYOUT_DETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_fragment_full, LAYOUT_DETAILFRAGMENTFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_card, LAYOUT_EPISODECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explorepage_fragment, LAYOUT_EXPLOREPAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_fragment, LAYOUT_HOMEPAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_episode_with_info, LAYOUT_LISTEPISODEWITHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_inter_title, LAYOUT_LISTINTERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_popular_episode_with_info, LAYOUT_LISTPOPULAREPISODEWITHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_with_title, LAYOUT_LISTWITHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myparams_fragment, LAYOUT_MYPARAMSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mysounds_fragment, LAYOUT_MYSOUNDSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_modal, LAYOUT_OPTIONMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_button, LAYOUT_PLAYBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_button_big, LAYOUT_PLAYBUTTONBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_fragment, LAYOUT_PLAYERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_element, LAYOUT_PLAYLISTELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_fragment, LAYOUT_PLAYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcast_card, LAYOUT_PODCASTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_author_element, LAYOUT_SEARCHAUTHORELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_durations, LAYOUT_SEARCHDURATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_history_element, LAYOUT_SEARCHHISTORYELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_letter_element, LAYOUT_SEARCHLETTERELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_serie_element, LAYOUT_SEARCHSERIEELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_sound_element, LAYOUT_SEARCHSOUNDELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.searchpage_fragment, LAYOUT_SEARCHPAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.serie_card, LAYOUT_SERIECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.serie_card_explorer, LAYOUT_SERIECARDEXPLORER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subs_card, LAYOUT_SUBSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_element, LAYOUT_THEMEELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_subscribe, LAYOUT_VIEWSUBSCRIBE);
  }

  /**
   * Given a resource id and the root view of that layout, returns a new binding attached to that
   * view. Example: R.layout.play_button maps to 19, the tag must read layout/play_button_0, and a
   * PlayButtonBindingImpl is built; with tag layout/play_button_1 the call throws
   * IllegalArgumentException. A resource id missing from the table maps to 0, and the method
   * returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown key yields 0 here, which the next check treats as not found.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known. A null tag raises RuntimeException, while a
      // tag that is present but unexpected raises IllegalArgumentException in the cases below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through to the next one.
      // Only a local number outside 1 to 36 would leave the switch, and the lookup table never
      // produces one.
      switch(localizedLayoutId) {
        case  LAYOUT_ADDEDINTERTITLE: {
          // The literal is the receiver of equals, so a tag that is not a String fails the test
          // and reaches the throw. The received value is then printed through string
          // concatenation.
          if ("layout/added_inter_title_0".equals(tag)) {
            return new AddedInterTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for added_inter_title is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKMARKSCARD: {
          if ("layout/bookmarks_card_0".equals(tag)) {
            return new BookmarksCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookmarks_card is invalid. Received: " + tag);
        }
        case  LAYOUT_COOKIESPARAMPOPUP: {
          if ("layout/cookies_param_popup_0".equals(tag)) {
            return new CookiesParamPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cookies_param_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_COOKIESPOPUP: {
          if ("layout/cookies_popup_0".equals(tag)) {
            return new CookiesPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cookies_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_CREDITSCARD: {
          if ("layout/credits_card_0".equals(tag)) {
            return new CreditsCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for credits_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CREDITSDIALOG: {
          if ("layout/credits_dialog_0".equals(tag)) {
            return new CreditsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for credits_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILFRAGMENT: {
          // The sw720dp tag is tested before the default one. Both tags come from the same local
          // number, and each selects its own binding class. Because the two strings differ, the
          // order of the tests does not change the result.
          if ("layout-sw720dp/detail_fragment_0".equals(tag)) {
            return new DetailFragmentBindingSw720dpImpl(component, view);
          }
          if ("layout/detail_fragment_0".equals(tag)) {
            return new DetailFragmentBindingImpl(component, view);
          }
          // Reached only when the tag matches neither variant, for example
          // layout-land/detail_fragment_0.
          throw new IllegalArgumentException("The tag for detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILFRAGMENTFULL: {
          if ("layout/detail_fragment_full_0".equals(tag)) {
            return new DetailFragmentFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_fragment_full is invalid. Received: " + tag);
        }
        case  LAYOUT_EPISODECARD: {
          if ("layout/episode_card_0".equals(tag)) {
            return new EpisodeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for episode_card is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPLOREPAGEFRAGMENT: {
          if ("layout/explorepage_fragment_0".equals(tag)) {
            return new ExplorepageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for explorepage_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEFRAGMENT: {
          if ("layout/homepage_fragment_0".equals(tag)) {
            return new HomepageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTEPISODEWITHINFO: {
          if ("layout/list_episode_with_info_0".equals(tag)) {
            return new ListEpisodeWithInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_episode_with_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTINTERTITLE: {
          if ("layout/list_inter_title_0".equals(tag)) {
            return new ListInterTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_inter_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTPOPULAREPISODEWITHINFO: {
          if ("layout/list_popular_episode_with_info_0".equals(tag)) {
            return new ListPopularEpisodeWithInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_popular_episode_with_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTWITHTITLE: {
          if ("layout/list_with_title_0".equals(tag)) {
            return new ListWithTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_with_title is invalid. Received: " + tag);
        }
        case  LAYOUT_MYPARAMSFRAGMENT: {
          if ("layout/myparams_fragment_0".equals(tag)) {
            return new MyparamsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for myparams_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYSOUNDSFRAGMENT: {
          if ("layout/mysounds_fragment_0".equals(tag)) {
            return new MysoundsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mysounds_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTIONMODAL: {
          if ("layout/option_modal_0".equals(tag)) {
            return new OptionModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for option_modal is invalid. Received: " + tag);
        }
        // Cases match by value, so their order in the source does not matter; what matters is that
        // each value from 1 to 36 has exactly one case.
        case  LAYOUT_PLAYBUTTON: {
          if ("layout/play_button_0".equals(tag)) {
            return new PlayButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_button is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYBUTTONBIG: {
          if ("layout/play_button_big_0".equals(tag)) {
            return new PlayButtonBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_button_big is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERFRAGMENT: {
          if ("layout/player_fragment_0".equals(tag)) {
            return new PlayerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYLISTELEMENT: {
          if ("layout/playlist_element_0".equals(tag)) {
            return new PlaylistElementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playlist_element is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYLISTFRAGMENT: {
          if ("layout/playlist_fragment_0".equals(tag)) {
            return new PlaylistFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playlist_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PODCASTCARD: {
          if ("layout/podcast_card_0".equals(tag)) {
            return new PodcastCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for podcast_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHAUTHORELEMENT: {
          if ("layout/search_author_element_0".equals(tag)) {
            return new SearchAuthorElementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_author_element is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHDURATIONS: {
          if ("layout/search_durations_0".equals(tag)) {
            return new SearchDurationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_durations is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHHISTORYELEMENT: {
          if ("layout/search_history_element_0".equals(tag)) {
            return new SearchHistoryElementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_history_element is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHLETTERELEMENT: {
          if ("layout/search_letter_element_0".equals(tag)) {
            return new SearchLetterElementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_letter_element is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSERIEELEMENT: {
          if ("layout/search_serie_element_0".equals(tag)) {
            return new SearchSerieElementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_serie_element is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSOUNDELEMENT: {
          if ("layout/search_sound_element_0".equals(tag)) {
            return new SearchSoundElementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_sound_element is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHPAGEFRAGMENT: {
          if ("layout/searchpage_fragment_0".equals(tag)) {
            return new SearchpageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for searchpage_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SERIECARD: {
          if ("layout/serie_card_0".equals(tag)) {
            return new SerieCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for serie_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SERIECARDEXPLORER: {
          if ("layout/serie_card_explorer_0".equals(tag)) {
            return new SerieCardExplorerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for serie_card_explorer is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCARD: {
          if ("layout/subs_card_0".equals(tag)) {
            return new SubsCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subs_card is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEELEMENT: {
          if ("layout/theme_element_0".equals(tag)) {
            return new ThemeElementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for theme_element is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSUBSCRIBE: {
          if ("layout/view_subscribe_0".equals(tag)) {
            return new ViewSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_subscribe is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every known layout
    // returns or throws inside the switch.
    return null;
  }

  /**
   * Variant for a layout given as an array of root views. A null or empty array gives null. For a
   * known layout only the first view's tag is checked, and a null tag there throws
   * RuntimeException. In every other case the result is null, because no binding is constructed on
   * this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the table lookup so that views[0] below can be read without an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup and zero-means-unknown rule as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag string into its R.layout id. For
   * example, layout-sw720dp/detail_fragment_0 and layout/detail_fragment_0 both return
   * R.layout.detail_fragment. A null or unrecognised tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag without touching the lookup map, and so without loading
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup and runs its static block, so the map
    // is built on first use rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, or a missing entry would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding id in InnerBrLookup; for example, 24 gives isPlaying and
   * 0 gives _all. Ids outside 0 to 50 give null, because SparseArray.get returns null for an
   * absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies one further mapper, the DataBinderMapperImpl from the androidx base adapters package.
   * A new list and a new mapper instance are created on every call, and the list is sized for
   * exactly one element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for binding id names. As a static nested class, it is initialized only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 51 matches the 51 keys, 0 through 50, so the array starts large enough for all of
     * them.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(51);

    static {
      // Keys are dense from 0 to 50, and the names follow case-sensitive ASCII order, in which
      // uppercase letters sort before lowercase ones; that is why currentPlaylistPlayerlist
      // precedes currentplaylist and isSelected precedes iscurrent.
      sKeys.put(0, "_all");
      sKeys.put(1, "addplaylistcallback");
      sKeys.put(2, "author");
      sKeys.put(3, "callback");
      sKeys.put(4, "collectionUuid");
      sKeys.put(5, "credit");
      sKeys.put(6, "currentPlaylistPlayerlist");
      sKeys.put(7, "currentplaylist");
      sKeys.put(8, "defaultPlayerlist");
      sKeys.put(9, "downloads");
      sKeys.put(10, "favorites");
      sKeys.put(11, "hasAlphabet");
      sKeys.put(12, "hasAuthors");
      sKeys.put(13, "hasContents");
      sKeys.put(14, "hasExternalEndMargin");
      sKeys.put(15, "hideTime");
      sKeys.put(16, "homeBlockContext");
      sKeys.put(17, "homeblockPlaylistUuid");
      sKeys.put(18, "homeblockSonjourUuid");
      sKeys.put(19, "iconOrImgSrc");
      sKeys.put(20, "imageSrc");
      sKeys.put(21, "inProgress");
      sKeys.put(22, "isGrid");
      sKeys.put(23, "isLoading");
      sKeys.put(24, "isPlaying");
      sKeys.put(25, "isSelected");
      sKeys.put(26, "iscurrent");
      sKeys.put(27, "letter");
      sKeys.put(28, "newSounds");
      sKeys.put(29, "noSpace");
      sKeys.put(30, "playListNumber");
      sKeys.put(31, "playerList");
      sKeys.put(32, "playlistImage");
      sKeys.put(33, "playlistUuid");
      sKeys.put(34, "searchSelected");
      sKeys.put(35, "searchTerm");
      sKeys.put(36, "searchWord");
      sKeys.put(37, "selectedEntry");
      sKeys.put(38, "serie");
      sKeys.put(39, "showHistory");
      sKeys.put(40, "showInteraction");
      sKeys.put(41, "showProgress");
      sKeys.put(42, "sound");
      sKeys.put(43, "soundCounter");
      sKeys.put(44, "soundList");
      sKeys.put(45, "soundNumber");
      sKeys.put(46, "subtitle");
      sKeys.put(47, "theme");
      sKeys.put(48, "title");
      sKeys.put(49, "unread");
      sKeys.put(50, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource map that getLayoutId reads. It is initialized on its first
   * access, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 37 entries, one more than the 36 layouts, because detail_fragment has two tags. With
     * HashMap's default load factor of 0.75, a requested capacity of 37 rounds up to 64 buckets
     * with a resize threshold of 48. That is above 37, so filling the map triggers no resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Keys must match the tag literals tested in getDataBinder character for character.
      // Otherwise getLayoutId could accept a tag that getDataBinder then rejects, or the reverse.
      sKeys.put("layout/added_inter_title_0", R.layout.added_inter_title);
      sKeys.put("layout/bookmarks_card_0", R.layout.bookmarks_card);
      sKeys.put("layout/cookies_param_popup_0", R.layout.cookies_param_popup);
      sKeys.put("layout/cookies_popup_0", R.layout.cookies_popup);
      sKeys.put("layout/credits_card_0", R.layout.credits_card);
      sKeys.put("layout/credits_dialog_0", R.layout.credits_dialog);
      // Two tags share R.layout.detail_fragment, and the map only goes one way, so a resource id
      // alone cannot tell which variant it came from.
      sKeys.put("layout-sw720dp/detail_fragment_0", R.layout.detail_fragment);
      sKeys.put("layout/detail_fragment_0", R.layout.detail_fragment);
      sKeys.put("layout/detail_fragment_full_0", R.layout.detail_fragment_full);
      sKeys.put("layout/episode_card_0", R.layout.episode_card);
      sKeys.put("layout/explorepage_fragment_0", R.layout.explorepage_fragment);
      sKeys.put("layout/homepage_fragment_0", R.layout.homepage_fragment);
      sKeys.put("layout/list_episode_with_info_0", R.layout.list_episode_with_info);
      sKeys.put("layout/list_inter_title_0", R.layout.list_inter_title);
      sKeys.put("layout/list_popular_episode_with_info_0", R.layout.list_popular_episode_with_info);
      sKeys.put("layout/list_with_title_0", R.layout.list_with_title);
      sKeys.put("layout/myparams_fragment_0", R.layout.myparams_fragment);
      sKeys.put("layout/mysounds_fragment_0", R.layout.mysounds_fragment);
      sKeys.put("layout/option_modal_0", R.layout.option_modal);
      sKeys.put("layout/play_button_0", R.layout.play_button);
      sKeys.put("layout/play_button_big_0", R.layout.play_button_big);
      sKeys.put("layout/player_fragment_0", R.layout.player_fragment);
      sKeys.put("layout/playlist_element_0", R.layout.playlist_element);
      sKeys.put("layout/playlist_fragment_0", R.layout.playlist_fragment);
      sKeys.put("layout/podcast_card_0", R.layout.podcast_card);
      sKeys.put("layout/search_author_element_0", R.layout.search_author_element);
      sKeys.put("layout/search_durations_0", R.layout.search_durations);
      sKeys.put("layout/search_history_element_0", R.layout.search_history_element);
      sKeys.put("layout/search_letter_element_0", R.layout.search_letter_element);
      sKeys.put("layout/search_serie_element_0", R.layout.search_serie_element);
      sKeys.put("layout/search_sound_element_0", R.layout.search_sound_element);
      sKeys.put("layout/searchpage_fragment_0", R.layout.searchpage_fragment);
      sKeys.put("layout/serie_card_0", R.layout.serie_card);
      sKeys.put("layout/serie_card_explorer_0", R.layout.serie_card_explorer);
      sKeys.put("layout/subs_card_0", R.layout.subs_card);
      sKeys.put("layout/theme_element_0", R.layout.theme_element);
      sKeys.put("layout/view_subscribe_0", R.layout.view_subscribe);
    }
  }
}
