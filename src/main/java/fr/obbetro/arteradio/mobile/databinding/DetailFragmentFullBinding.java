/*
 * Abstract binding for the detail_fragment_full layout. It holds the views a concrete subclass
 * passes to its constructor and the four bindable variables with their getters and abstract
 * setters. Static inflate and bind factories create or attach an instance through ViewDataBinding
 * using R.layout.detail_fragment_full.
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
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity;
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist;
import fr.obbetro.arteradio.mobile.ui.SoundInteractionListener;
import fr.obbetro.arteradio.mobile.ui.SoundViewModel;
import fr.obbetro.arteradio.mobile.ui.customcomponents.SubscribeView;

public abstract class DetailFragmentFullBinding extends ViewDataBinding {
  @NonNull
  public final TextView alsoListen;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final NestedScrollView detailsScrollView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout interactions;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout separator;

  @NonNull
  public final ImageView share;

  @NonNull
  public final RelativeLayout son;

  /**
   * This is a nested binding for the included play button, not a plain view; its views are reached
   * through it.
   */
  @NonNull
  public final PlayButtonBinding sonjourPlay;

  @NonNull
  public final TextView sonjourSubtitle;

  @NonNull
  public final TextView sonjourTitle;

  /**
   * A custom view from the app's own component package, held like the standard widgets.
   */
  @NonNull
  public final SubscribeView subscribe;

  @NonNull
  public final TextView summary;

  @NonNull
  public final LinearLayout titlezone;

  /**
   * Concrete subclasses assign these fields in their setters; the getters below return whatever
   * was last assigned, or null before any set.
   */
  @Bindable
  protected SoundViewModel mViewModel;

  @Bindable
  protected ContentEntity mSerie;

  @Bindable
  protected DatabasePlayerlist mSoundList;

  @Bindable
  protected SoundInteractionListener mAddplaylistcallback;

  /**
   * _localFieldCount tells ViewDataBinding how many observed-field slots the subclass will use;
   * the views are stored as final fields in parameter order.
   */
  protected DetailFragmentFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alsoListen, TextView author, ImageView backButton,
      NestedScrollView detailsScrollView, ImageView image, LinearLayout interactions,
      RecyclerView listRecycler, ProgressBar progressLoader, EditText searchInput,
      FrameLayout separator, ImageView share, RelativeLayout son, PlayButtonBinding sonjourPlay,
      TextView sonjourSubtitle, TextView sonjourTitle, SubscribeView subscribe, TextView summary,
      LinearLayout titlezone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alsoListen = alsoListen;
    this.author = author;
    this.backButton = backButton;
    this.detailsScrollView = detailsScrollView;
    this.image = image;
    this.interactions = interactions;
    this.listRecycler = listRecycler;
    this.progressLoader = progressLoader;
    this.searchInput = searchInput;
    this.separator = separator;
    this.share = share;
    this.son = son;
    this.sonjourPlay = sonjourPlay;
    this.sonjourSubtitle = sonjourSubtitle;
    this.sonjourTitle = sonjourTitle;
    this.subscribe = subscribe;
    this.summary = summary;
    this.titlezone = titlezone;
  }

  /**
   * Each concrete subclass decides how storing a variable marks the views for rebinding.
   */
  public abstract void setViewModel(@Nullable SoundViewModel viewModel);

  @Nullable
  public SoundViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setSerie(@Nullable ContentEntity serie);

  @Nullable
  public ContentEntity getSerie() {
    return mSerie;
  }

  public abstract void setSoundList(@Nullable DatabasePlayerlist soundList);

  @Nullable
  public DatabasePlayerlist getSoundList() {
    return mSoundList;
  }

  public abstract void setAddplaylistcallback(
      @Nullable SoundInteractionListener addplaylistcallback);

  @Nullable
  public SoundInteractionListener getAddplaylistcallback() {
    return mAddplaylistcallback;
  }

  /**
   * Uses the default binding component and otherwise behaves like the four-argument form.
   */
  @NonNull
  public static DetailFragmentFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailFragmentFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root; attachToRoot has the same meaning as with LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.detail_fragment_full, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view, so the result is not attached anywhere.
   */
  @NonNull
  public static DetailFragmentFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailFragmentFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.detail_fragment_full, null, false, component);
  }

  /**
   * Binds an existing view that was inflated from detail_fragment_full, using the default
   * component.
   */
  public static DetailFragmentFullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailFragmentFullBinding bind(@NonNull View view, @Nullable Object component) {
    return (DetailFragmentFullBinding)bind(component, view, R.layout.detail_fragment_full);
  }
}
