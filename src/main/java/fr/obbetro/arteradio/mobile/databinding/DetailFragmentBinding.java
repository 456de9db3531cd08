/*
 * Binding base for the detail_fragment layout, exposing nineteen views and one nested binding as
 * public final fields, plus three bindable variables: a SoundViewModel, a SoundInteractionListener
 * and a DatabasePlayerlist. Each variable has an abstract setter that a subclass implements to
 * store the value and schedule a rebind, and a getter that returns the stored field, null until
 * set. sonjourPlay is a PlayButtonBinding rather than a view, so its own fields reach the views
 * inside it. Static factories inflate or bind R.layout.detail_fragment through ViewDataBinding,
 * forwarding DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist;
import fr.obbetro.arteradio.mobile.ui.SoundInteractionListener;
import fr.obbetro.arteradio.mobile.ui.SoundViewModel;

public abstract class DetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView addPlaylist;

  @NonNull
  public final TextView alsoListen;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final ProgressBar dlProgressBar;

  @NonNull
  public final TextView download;

  @NonNull
  public final ImageView foreground;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final TextView readNext;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout serieData;

  @NonNull
  public final TextView share;

  @NonNull
  public final RelativeLayout son;

  /**
   * A binding, not a view: callers go through its fields to reach the play button's views.
   */
  @NonNull
  public final PlayButtonBinding sonjourPlay;

  @NonNull
  public final TextView sonjourTitle;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView techinfo;

  @NonNull
  public final FrameLayout techinfoSeparator;

  /**
   * Set only through setViewModel in a subclass and read back by getViewModel.
   */
  @Bindable
  protected SoundViewModel mViewModel;

  @Bindable
  protected SoundInteractionListener mAddplaylistcallback;

  /**
   * Stays null until setSoundList is called; getSoundList returns it as is.
   */
  @Bindable
  protected DatabasePlayerlist mSoundList;

  /**
   * Twenty positional arguments after _localFieldCount, eight of them TextViews and two each of
   * ImageView and ProgressBar, so a swapped pair of the same type compiles but wires the wrong
   * field.
   */
  protected DetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addPlaylist, TextView alsoListen, ImageView background, ImageView bookmark,
      ProgressBar dlProgressBar, TextView download, ImageView foreground,
      RecyclerView listRecycler, ProgressBar progressLoader, TextView readNext,
      NestedScrollView scroller, EditText searchInput, LinearLayout serieData, TextView share,
      RelativeLayout son, PlayButtonBinding sonjourPlay, TextView sonjourTitle, TextView summary,
      TextView techinfo, FrameLayout techinfoSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPlaylist = addPlaylist;
    this.alsoListen = alsoListen;
    this.background = background;
    this.bookmark = bookmark;
    this.dlProgressBar = dlProgressBar;
    this.download = download;
    this.foreground = foreground;
    this.listRecycler = listRecycler;
    this.progressLoader = progressLoader;
    this.readNext = readNext;
    this.scroller = scroller;
    this.searchInput = searchInput;
    this.serieData = serieData;
    this.share = share;
    this.son = son;
    this.sonjourPlay = sonjourPlay;
    this.sonjourTitle = sonjourTitle;
    this.summary = summary;
    this.techinfo = techinfo;
    this.techinfoSeparator = techinfoSeparator;
  }

  /**
   * Implementations must store the value in mViewModel and mark the binding dirty, otherwise views
   * bound to it keep their old values.
   */
  public abstract void setViewModel(@Nullable SoundViewModel viewModel);

  @Nullable
  public SoundViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the listener in mAddplaylistcallback; getAddplaylistcallback returns
   * null until then.
   */
  public abstract void setAddplaylistcallback(@Nullable SoundInteractionListener addplaylistcallback);

  @Nullable
  public SoundInteractionListener getAddplaylistcallback() {
    return mAddplaylistcallback;
  }

  /**
   * Implementations store the list in mSoundList and request a rebind so dependent views refresh.
   */
  public abstract void setSoundList(@Nullable DatabasePlayerlist soundList);

  @Nullable
  public DatabasePlayerlist getSoundList() {
    return mSoundList;
  }

  @NonNull
  public static DetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root may be null; attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates detail_fragment and returns its binding cast to this type.
    return ViewDataBinding.<DetailFragmentBinding>inflateInternal(inflater, R.layout.detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false return a detached view, so the caller must attach it and its root
    // layout_ attributes are not resolved here.
    return ViewDataBinding.<DetailFragmentBinding>inflateInternal(inflater, R.layout.detail_fragment, null, false, component);
  }

  public static DetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from detail_fragment; the cast relies on bind returning
    // the binding for that layout id.
    return (DetailFragmentBinding)bind(component, view, R.layout.detail_fragment);
  }
}
