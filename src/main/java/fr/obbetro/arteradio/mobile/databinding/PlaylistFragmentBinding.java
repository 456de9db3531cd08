/*
 * Declares the typed view of the playlist_fragment layout: four view fields and two bindable
 * variables, a current playlist and a sound. The concrete subclass supplies the setters. Every
 * static inflate and bind overload passes the playlist_fragment layout id to the ViewDataBinding
 * helpers. The short overloads pass DataBindingUtil's default component to the longer ones, so
 * callers get the same result either way.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity;
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist;

public abstract class PlaylistFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  /**
   * Binding of the playlist_element layout nested inside this one, not a plain view. The subclass
   * registers it as a contained binding so that its rebinds run together with this one.
   */
  @NonNull
  public final PlaylistElementBinding currentSound;

  @NonNull
  public final TextView deleteAll;

  @NonNull
  public final RecyclerView listRecycler;

  /**
   * Stored here and only read back through getCurrentplaylist; the subclass decides whether a
   * change schedules a rebind.
   */
  @Bindable
  protected DatabasePlayerlist mCurrentplaylist;

  @Bindable
  protected ContentEntity mSound;

  protected PlaylistFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, PlaylistElementBinding currentSound, TextView deleteAll,
      RecyclerView listRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.currentSound = currentSound;
    this.deleteAll = deleteAll;
    this.listRecycler = listRecycler;
  }

  /**
   * Declared abstract so the concrete subclass can add its own dirty-flag and rebind handling
   * around storing the value.
   */
  public abstract void setCurrentplaylist(@Nullable DatabasePlayerlist Currentplaylist);

  @Nullable
  public DatabasePlayerlist getCurrentplaylist() {
    return mCurrentplaylist;
  }

  public abstract void setSound(@Nullable ContentEntity Sound);

  @Nullable
  public ContentEntity getSound() {
    return mSound;
  }

  @NonNull
  public static PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlaylistFragmentBinding>inflateInternal(inflater, R.layout.playlist_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which suits a view that the caller attaches
    // later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlaylistFragmentBinding>inflateInternal(inflater, R.layout.playlist_fragment, null, false, component);
  }

  public static PlaylistFragmentBinding bind(@NonNull View view) {
    // The view must be the root of an inflated playlist_fragment layout, because the layout id is
    // checked against it when binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  public static PlaylistFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed on the playlist_fragment layout id.
    return (PlaylistFragmentBinding)bind(component, view, R.layout.playlist_fragment);
  }
}
