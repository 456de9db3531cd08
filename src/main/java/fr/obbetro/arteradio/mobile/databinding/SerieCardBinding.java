/*
 * Exposes three views of the serie_card layout (the frame, the podcast image and a SubscribeView)
 * and holds three bindable variables: the series, a playing flag and the interaction listener.
 * Getters only return the stored field. The abstract setters are implemented by
 * SerieCardBindingImpl, which stores the value, marks it dirty and schedules a rebind. The static
 * inflate and bind overloads build the binding from the layout or from a view already inflated
 * from it.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity;
import fr.obbetro.arteradio.mobile.ui.SoundInteractionListener;
import fr.obbetro.arteradio.mobile.ui.customcomponents.SubscribeView;

public abstract class SerieCardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ImageView podcastImage;

  @NonNull
  public final SubscribeView subscribe;

  /**
   * Views the card fills in but that have no public field here are kept privately by the concrete
   * class.
   */
  @Bindable
  protected ContentEntity mSerie;

  /**
   * Boxed Boolean; the concrete class unboxes it with null read as false before updating the play
   * views.
   */
  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected SoundInteractionListener mCallback;

  /**
   * The concrete class passes these in the order frame, image, subscribe, taken from slots 0, 1
   * and 7 of its mapped view array.
   */
  protected SerieCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout frameLayout, ImageView podcastImage, SubscribeView subscribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.podcastImage = podcastImage;
    this.subscribe = subscribe;
  }

  public @Nullable ContentEntity getSerie() {
    return mSerie;
  }

  public @Nullable Boolean getIsPlaying() {
    return mIsPlaying;
  }

  public @Nullable SoundInteractionListener getCallback() {
    return mCallback;
  }

  public abstract void setSerie(@Nullable ContentEntity Serie);

  public abstract void setIsPlaying(@Nullable Boolean IsPlaying);

  public abstract void setCallback(@Nullable SoundInteractionListener Callback);

  @NonNull
  public static SerieCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.serie_card, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static SerieCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.serie_card and casts the resulting binding to this type.
    return ViewDataBinding.<SerieCardBinding>inflateInternal(inflater, R.layout.serie_card, root, attachToRoot, component);
  }

  @NonNull
  public static SerieCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.serie_card, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SerieCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false inflate the card detached; the caller must add it, for example to a list
    // row.
    return ViewDataBinding.<SerieCardBinding>inflateInternal(inflater, R.layout.serie_card, null, false, component);
  }

  public static SerieCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SerieCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited bind with the serie_card layout id and casts the result.
    return (SerieCardBinding)bind(component, view, R.layout.serie_card);
  }
}
