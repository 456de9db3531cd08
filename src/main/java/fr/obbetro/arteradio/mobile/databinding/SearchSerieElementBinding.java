/*
 * Declares the public face of the search series row layout: five view references and three
 * bindable variables (a ContentEntity, an interaction callback and a selection flag) that a
 * concrete subclass fills in. The static inflate and bind factories all pass
 * R.layout.search_serie_element to ViewDataBinding, which builds the matching implementation. The
 * overloads without a component use DataBindingUtil's default component. Getters return the
 * protected fields that the subclass setters write.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity;
import fr.obbetro.arteradio.mobile.ui.SoundInteractionListener;

public abstract class SearchSerieElementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout play;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final TextView title;

  @Bindable
  protected ContentEntity mSerie;

  @Bindable
  protected SoundInteractionListener mCallback;

  /**
   * Nullable Boolean, so "not set" (null) is kept apart from false. It only reaches the views if
   * the subclass binds it.
   */
  @Bindable
  protected Boolean mIsSelected;

  /**
   * Called by the concrete subclass with views already found by mapBindings. _localFieldCount is
   * the number of observable fields the subclass tracks.
   */
  protected SearchSerieElementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, RelativeLayout play, ImageView playButton, ProgressBar progressLoader,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.play = play;
    this.playButton = playButton;
    this.progressLoader = progressLoader;
    this.title = title;
  }

  public abstract void setSerie(@Nullable ContentEntity Serie);

  @Nullable
  public ContentEntity getSerie() {
    return mSerie;
  }

  public abstract void setCallback(@Nullable SoundInteractionListener Callback);

  @Nullable
  public SoundInteractionListener getCallback() {
    return mCallback;
  }

  public abstract void setIsSelected(@Nullable Boolean IsSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static SearchSerieElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSerieElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.<SearchSerieElementBinding>inflateInternal(inflater, R.layout.search_serie_element, root, attachToRoot, component);
  }

  @NonNull
  public static SearchSerieElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSerieElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<SearchSerieElementBinding>inflateInternal(inflater, R.layout.search_serie_element, null, false, component);
  }

  public static SearchSerieElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchSerieElementBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated. The cast holds only if the view came from
    // search_serie_element.
    return (SearchSerieElementBinding)bind(component, view, R.layout.search_serie_element);
  }
}
