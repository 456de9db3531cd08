/*
 * Exposes three views of the serie_card_explorer layout (the frame, the podcast image and a
 * SubscribeView) and holds two bindable variables: the series and the interaction listener. Unlike
 * the plain series card binding, it has no playing flag. Getters return the stored field, and the
 * setters are abstract, left to a concrete subclass. The static inflate and bind overloads create
 * the binding from the layout or from an already inflated view, and the overloads without a
 * component argument pass the default binding component.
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

public abstract class SerieCardExplorerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ImageView podcastImage;

  @NonNull
  public final SubscribeView subscribe;

  /**
   * Both variables are nullable references; setting one replaces the previous value.
   */
  @Bindable
  protected ContentEntity mSerie;

  @Bindable
  protected SoundInteractionListener mCallback;

  /**
   * A concrete subclass passes the located views in the order frame, image, subscribe, and each is
   * stored in its final field.
   */
  protected SerieCardExplorerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout frameLayout, ImageView podcastImage, SubscribeView subscribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.podcastImage = podcastImage;
    this.subscribe = subscribe;
  }

  public @Nullable ContentEntity getSerie() {
    return mSerie;
  }

  public @Nullable SoundInteractionListener getCallback() {
    return mCallback;
  }

  public abstract void setSerie(@Nullable ContentEntity Serie);

  public abstract void setCallback(@Nullable SoundInteractionListener Callback);

  @NonNull
  public static SerieCardExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.serie_card_explorer, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SerieCardExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.serie_card_explorer and casts the resulting binding to
    // this type.
    return ViewDataBinding.<SerieCardExplorerBinding>inflateInternal(inflater, R.layout.serie_card_explorer, root, attachToRoot, component);
  }

  @NonNull
  public static SerieCardExplorerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.serie_card_explorer, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static SerieCardExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false inflate the card detached, so the caller attaches the returned root
    // itself.
    return ViewDataBinding.<SerieCardExplorerBinding>inflateInternal(inflater, R.layout.serie_card_explorer, null, false, component);
  }

  public static SerieCardExplorerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SerieCardExplorerBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited bind with the serie_card_explorer layout id and casts the result
    // to this type.
    return (SerieCardExplorerBinding)bind(component, view, R.layout.serie_card_explorer);
  }
}
