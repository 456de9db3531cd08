/*
 * Declares the binding type for the bookmarks_card layout. It exposes the podcastImage view and
 * two bindable variables: the ContentEntity shown and the SoundInteractionListener that receives
 * clicks. Getters return the stored fields directly, while the setters are abstract, so the
 * implementing class stores the value and schedules a rebind. The static inflate and bind
 * overloads all target R.layout.bookmarks_card, and those without a component argument use
 * DataBindingUtil's default component.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity;
import fr.obbetro.arteradio.mobile.ui.SoundInteractionListener;

public abstract class BookmarksCardBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and marked non-null.
   */
  @NonNull
  public final ImageView podcastImage;

  @Bindable
  protected ContentEntity mSound;

  @Bindable
  protected SoundInteractionListener mCallback;

  protected BookmarksCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView podcastImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.podcastImage = podcastImage;
  }

  public abstract void setSound(@Nullable ContentEntity Sound);

  @Nullable
  public ContentEntity getSound() {
    return mSound;
  }

  public abstract void setCallback(@Nullable SoundInteractionListener Callback);

  @Nullable
  public SoundInteractionListener getCallback() {
    return mCallback;
  }

  public static BookmarksCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookmarksCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<BookmarksCardBinding>inflateInternal(inflater, R.layout.bookmarks_card, root, attachToRoot, component);
  }

  public static BookmarksCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookmarksCardBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<BookmarksCardBinding>inflateInternal(inflater, R.layout.bookmarks_card, null, false, component);
  }

  public static BookmarksCardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookmarksCardBinding bind(View view, Object component) {
    // The view must belong to a bookmarks_card layout; the base bind result is cast to this type.
    return (BookmarksCardBinding)bind(component, view, R.layout.bookmarks_card);
  }
}
