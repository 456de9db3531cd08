/*
 * Declares the typed base for the playlist_element layout binding. It holds seven view references
 * captured at construction and four bindable variables with getters, while the abstract setters
 * leave it to the subclass to decide how a change is scheduled. Static inflate and bind methods
 * create a binding for that layout or attach one to an existing view. The overloads without a
 * component delegate to DataBindingUtil's default component.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity;
import fr.obbetro.arteradio.mobile.ui.SoundInteractionListener;

public abstract class PlaylistElementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView burger;

  @NonNull
  public final LinearLayout burgerLayout;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final CheckBox deleteCheckbox;

  @NonNull
  public final LinearLayout deleteZone;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @Bindable
  protected Boolean mShowInteraction;

  @Bindable
  protected Boolean mIscurrent;

  @Bindable
  protected ContentEntity mSound;

  @Bindable
  protected SoundInteractionListener mCallback;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields. The subclass has already
   * located the views and passes them in this order.
   */
  protected PlaylistElementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView burger, LinearLayout burgerLayout, ImageView delete, CheckBox deleteCheckbox,
      LinearLayout deleteZone, ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.burger = burger;
    this.burgerLayout = burgerLayout;
    this.delete = delete;
    this.deleteCheckbox = deleteCheckbox;
    this.deleteZone = deleteZone;
    this.image = image;
    this.title = title;
  }

  /**
   * The implementing subclass decides whether a new value marks dirty state and schedules a pass.
   * The getter returns the stored value even before that pass has run.
   */
  public abstract void setShowInteraction(@Nullable Boolean showInteraction);

  @Nullable
  public Boolean getShowInteraction() {
    return mShowInteraction;
  }

  public abstract void setIscurrent(@Nullable Boolean iscurrent);

  @Nullable
  public Boolean getIscurrent() {
    return mIscurrent;
  }

  public abstract void setSound(@Nullable ContentEntity sound);

  @Nullable
  public ContentEntity getSound() {
    return mSound;
  }

  public abstract void setCallback(@Nullable SoundInteractionListener callback);

  @Nullable
  public SoundInteractionListener getCallback() {
    return mCallback;
  }

  /**
   * Inflates playlist_element with root supplying the layout parameters and, when attachToRoot is
   * true, becoming the parent.
   */
  @NonNull
  public static PlaylistElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaylistElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlaylistElementBinding>inflateInternal(inflater, R.layout.playlist_element, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is unattached and has no parent layout
   * parameters.
   */
  @NonNull
  public static PlaylistElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaylistElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlaylistElementBinding>inflateInternal(inflater, R.layout.playlist_element, null, false, component);
  }

  /**
   * Wraps a view already inflated from playlist_element, using the default component.
   */
  public static PlaylistElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaylistElementBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlaylistElementBinding)bind(component, view, R.layout.playlist_element);
  }
}
