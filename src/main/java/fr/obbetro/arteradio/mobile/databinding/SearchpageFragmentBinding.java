/*
 * Gives typed access to the views of the searchpage_fragment layout and to the variables its
 * binding expressions read. The constructor fixes each view field once. The eleven @Bindable
 * variables are read through plain getters and written only through abstract setters that a
 * concrete subclass supplies. Callers get an instance from a static inflate overload, which
 * inflates the layout, or from bind, which wraps a view already inflated from it. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the overload that
 * takes one.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.model.v2.ThesaurusEntry;
import fr.obbetro.arteradio.mobile.ui.SoundInteractionListener;

public abstract class SearchpageFragmentBinding extends ViewDataBinding {
  /**
   * allSounds, classicPodcasts and history hold nested ListWithTitleBinding objects, not views, so
   * the views inside those included list layouts are reached through each nested binding's own
   * fields.
   */
  @NonNull
  public final ListWithTitleBinding allSounds;

  @NonNull
  public final TextView alphatitle;

  @NonNull
  public final TextView atoz;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ListWithTitleBinding classicPodcasts;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final TextView durationAction;

  @NonNull
  public final ImageView foreground;

  @NonNull
  public final ListWithTitleBinding history;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final ProgressBar moreLoader;

  @NonNull
  public final TextView newsounds;

  @NonNull
  public final TextView noresult1;

  @NonNull
  public final TextView noresult2;

  @NonNull
  public final LinearLayout noresultNewEp;

  @NonNull
  public final TextView noresultNewEp1;

  @NonNull
  public final TextView noresultNewEp2;

  @NonNull
  public final ImageView noresultimage;

  @NonNull
  public final LinearLayout noresultmessons;

  @NonNull
  public final TextView noresultmysounds1;

  @NonNull
  public final TextView noresultmysounds2;

  @NonNull
  public final LinearLayout onlysearchlists;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final ProgressBar progressLoaderSearch;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView selectAuthors;

  @NonNull
  public final TextView selectPrograms;

  @NonNull
  public final TextView selectSeries;

  @NonNull
  public final TextView selectSounds;

  @NonNull
  public final TextView ztoa;

  @Bindable
  protected Boolean mShowHistory;

  @Bindable
  protected Boolean mSearchSelected;

  @Bindable
  protected String mSoundCounter;

  @Bindable
  protected String mSearchWord;

  @Bindable
  protected String mTitle;

  @Bindable
  protected ThesaurusEntry mTheme;

  /**
   * mHasContents and mHasAuthors are Integer rather than Boolean, so null is a possible value
   * distinct from any number, including zero.
   */
  @Bindable
  protected Integer mHasContents;

  @Bindable
  protected Integer mHasAuthors;

  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected Boolean mHasAlphabet;

  /**
   * The listener is held as a single reference, and setting it again replaces the previous one.
   */
  @Bindable
  protected SoundInteractionListener mCallback;

  /**
   * Receives views already located by the concrete subclass and stores each in its final field.
   * Parameter order must match the subclass call exactly: swapping two arguments of the same type,
   * such as two TextViews, still compiles but binds the wrong views.
   */
  protected SearchpageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListWithTitleBinding allSounds, TextView alphatitle, TextView atoz, ImageView backButton,
      TextView cancel, ListWithTitleBinding classicPodcasts, ImageView clearText,
      TextView durationAction, ImageView foreground, ListWithTitleBinding history,
      RecyclerView listRecycler, ProgressBar moreLoader, TextView newsounds, TextView noresult1,
      TextView noresult2, LinearLayout noresultNewEp, TextView noresultNewEp1,
      TextView noresultNewEp2, ImageView noresultimage, LinearLayout noresultmessons,
      TextView noresultmysounds1, TextView noresultmysounds2, LinearLayout onlysearchlists,
      ProgressBar progressLoader, ProgressBar progressLoaderSearch, EditText searchInput,
      TextView selectAll, TextView selectAuthors, TextView selectPrograms, TextView selectSeries,
      TextView selectSounds, TextView ztoa) {
    // The base constructor runs first and receives the binding component, the root view and the
    // number of observed local fields reported by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.allSounds = allSounds;
    this.alphatitle = alphatitle;
    this.atoz = atoz;
    this.backButton = backButton;
    this.cancel = cancel;
    this.classicPodcasts = classicPodcasts;
    this.clearText = clearText;
    this.durationAction = durationAction;
    this.foreground = foreground;
    this.history = history;
    this.listRecycler = listRecycler;
    this.moreLoader = moreLoader;
    this.newsounds = newsounds;
    this.noresult1 = noresult1;
    this.noresult2 = noresult2;
    this.noresultNewEp = noresultNewEp;
    this.noresultNewEp1 = noresultNewEp1;
    this.noresultNewEp2 = noresultNewEp2;
    this.noresultimage = noresultimage;
    this.noresultmessons = noresultmessons;
    this.noresultmysounds1 = noresultmysounds1;
    this.noresultmysounds2 = noresultmysounds2;
    this.onlysearchlists = onlysearchlists;
    this.progressLoader = progressLoader;
    this.progressLoaderSearch = progressLoaderSearch;
    this.searchInput = searchInput;
    this.selectAll = selectAll;
    this.selectAuthors = selectAuthors;
    this.selectPrograms = selectPrograms;
    this.selectSeries = selectSeries;
    this.selectSounds = selectSounds;
    this.ztoa = ztoa;
  }

  /**
   * Getters return only the stored field and do not trigger a rebind, so a value that has been set
   * but not yet applied to the views is still returned.
   */
  public @Nullable Boolean getShowHistory() {
    return mShowHistory;
  }

  public @Nullable Boolean getSearchSelected() {
    return mSearchSelected;
  }

  public @Nullable String getSoundCounter() {
    return mSoundCounter;
  }

  public @Nullable String getSearchWord() {
    return mSearchWord;
  }

  public @Nullable String getTitle() {
    return mTitle;
  }

  public @Nullable ThesaurusEntry getTheme() {
    return mTheme;
  }

  public @Nullable Integer getHasContents() {
    return mHasContents;
  }

  public @Nullable Integer getHasAuthors() {
    return mHasAuthors;
  }

  public @Nullable Boolean getIsLoading() {
    return mIsLoading;
  }

  public @Nullable Boolean getHasAlphabet() {
    return mHasAlphabet;
  }

  public @Nullable SoundInteractionListener getCallback() {
    return mCallback;
  }

  /**
   * Setters are abstract, so assigning a protected m-field directly bypasses whatever the concrete
   * setter adds on top of storing the value.
   */
  public abstract void setShowHistory(@Nullable Boolean ShowHistory);

  public abstract void setSearchSelected(@Nullable Boolean SearchSelected);

  public abstract void setSoundCounter(@Nullable String SoundCounter);

  public abstract void setSearchWord(@Nullable String SearchWord);

  public abstract void setTitle(@Nullable String Title);

  public abstract void setTheme(@Nullable ThesaurusEntry Theme);

  public abstract void setHasContents(@Nullable Integer HasContents);

  public abstract void setHasAuthors(@Nullable Integer HasAuthors);

  public abstract void setIsLoading(@Nullable Boolean IsLoading);

  public abstract void setHasAlphabet(@Nullable Boolean HasAlphabet);

  public abstract void setCallback(@Nullable SoundInteractionListener Callback);

  /**
   * Inflates under root, attaching only when attachToRoot is true; root may be null, and then
   * nothing is attached.
   */
  @NonNull
  public static SearchpageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.searchpage_fragment, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SearchpageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.searchpage_fragment and returns its binding cast to this
    // type.
    return ViewDataBinding.<SearchpageFragmentBinding>inflateInternal(inflater, R.layout.searchpage_fragment, root, attachToRoot, component);
  }

  /**
   * With no parent given, the layout is inflated detached and no parent layout params are applied.
   */
  @NonNull
  public static SearchpageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.searchpage_fragment, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static SearchpageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the caller to add the returned root view to a hierarchy.
    return ViewDataBinding.<SearchpageFragmentBinding>inflateInternal(inflater, R.layout.searchpage_fragment, null, false, component);
  }

  /**
   * For a view already inflated from searchpage_fragment; uses the default binding component.
   */
  public static SearchpageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SearchpageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited bind with this layout's id and casts the returned binding to this
    // type.
    return (SearchpageFragmentBinding)bind(component, view, R.layout.searchpage_fragment);
  }
}
