/*
 * Declares the view handles and bindable variables of the search_durations layout, with static
 * entry points that inflate or bind that layout. Each view field is final and is set once from the
 * arguments a concrete subclass passes to the constructor. The getters return mCallback and
 * mSelectedEntry as stored, while their setters are abstract so the subclass can mark them dirty
 * and schedule a rebind. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.search_durations; those without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.ui.SearchInteractionListener;

public abstract class SearchDurationsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout airOptions;

  @NonNull
  public final TextView allDurations;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final RelativeLayout cancelOptions;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView closeModal;

  @NonNull
  public final RelativeLayout downloadOptions;

  @NonNull
  public final TextView from0To20;

  @NonNull
  public final TextView from20To40;

  @NonNull
  public final RelativeLayout shareOptions;

  @NonNull
  public final ImageView tick1;

  @NonNull
  public final ImageView tick2;

  @NonNull
  public final ImageView tick3;

  @NonNull
  public final ImageView tick4;

  /**
   * Listener that receives the duration choices; it is null until setCallback stores one.
   */
  @Bindable
  protected SearchInteractionListener mCallback;

  /**
   * Label of the current choice. The implementation compares it with string resources to decide
   * which row is bold and which tick shows.
   */
  @Bindable
  protected String mSelectedEntry;

  /**
   * The argument order here fixes which view lands in which field. The implementation passes 0 for
   * _localFieldCount and takes each view from its bindings array.
   */
  protected SearchDurationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout airOptions, TextView allDurations, LinearLayout bottomMenu,
      RelativeLayout cancelOptions, ImageView closeButton, TextView closeModal,
      RelativeLayout downloadOptions, TextView from0To20, TextView from20To40,
      RelativeLayout shareOptions, ImageView tick1, ImageView tick2, ImageView tick3,
      ImageView tick4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airOptions = airOptions;
    this.allDurations = allDurations;
    this.bottomMenu = bottomMenu;
    this.cancelOptions = cancelOptions;
    this.closeButton = closeButton;
    this.closeModal = closeModal;
    this.downloadOptions = downloadOptions;
    this.from0To20 = from0To20;
    this.from20To40 = from20To40;
    this.shareOptions = shareOptions;
    this.tick1 = tick1;
    this.tick2 = tick2;
    this.tick3 = tick3;
    this.tick4 = tick4;
  }

  /**
   * Implementations store the value and schedule a rebind, so writing mCallback directly would
   * skip the view update.
   */
  public abstract void setCallback(@Nullable SearchInteractionListener Callback);

  @Nullable
  public SearchInteractionListener getCallback() {
    return mCallback;
  }

  public abstract void setSelectedEntry(@Nullable String SelectedEntry);

  @Nullable
  public String getSelectedEntry() {
    return mSelectedEntry;
  }

  @NonNull
  public static SearchDurationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchDurationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root comes back detached, and the caller
    // must add it to a container.
    return (SearchDurationsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_durations, null, false, component);
  }

  @NonNull
  public static SearchDurationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchDurationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; attachToRoot decides whether the new view is also added to it.
    return (SearchDurationsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_durations, root, attachToRoot, component);
  }

  @NonNull
  public static SearchDurationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchDurationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view as R.layout.search_durations and casts the result to this type.
    return (SearchDurationsBinding)bind(component, view, R.layout.search_durations);
  }
}
