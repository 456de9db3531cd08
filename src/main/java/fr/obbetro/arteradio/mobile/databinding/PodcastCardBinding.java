/*
 * Declares the typed view of the podcast_card layout: an add-to-playlist image, an included play
 * button binding and the podcast image. It also holds three bindable variables: a click listener,
 * a sound and a home-block context string. Concrete setters come from the subclass. The static
 * inflate and bind overloads all pass the podcast_card layout id to ViewDataBinding. The short
 * overloads fall through to the longer ones with DataBindingUtil's default component.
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

public abstract class PodcastCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addPlaylist;

  /**
   * Binding of the included play_button layout, kept as a binding so the card can set its sound
   * and run its pending bindings.
   */
  @NonNull
  public final PlayButtonBinding playButton;

  @NonNull
  public final ImageView podcastImage;

  /**
   * Receives the card's click events; while it is null, clicks do nothing.
   */
  @Bindable
  protected SoundInteractionListener mCallback;

  @Bindable
  protected ContentEntity mSound;

  /**
   * Passed through unchanged as the context argument when the play button builds a playlist.
   */
  @Bindable
  protected String mHomeBlockContext;

  protected PodcastCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addPlaylist, PlayButtonBinding playButton, ImageView podcastImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPlaylist = addPlaylist;
    this.playButton = playButton;
    this.podcastImage = podcastImage;
  }

  /**
   * Abstract so the subclass can mark its dirty bit and request a rebind each time the value is
   * stored.
   */
  public abstract void setCallback(@Nullable SoundInteractionListener Callback);

  @Nullable
  public SoundInteractionListener getCallback() {
    return mCallback;
  }

  public abstract void setSound(@Nullable ContentEntity Sound);

  @Nullable
  public ContentEntity getSound() {
    return mSound;
  }

  /**
   * Takes any string, including null, which is forwarded as is when the play button is clicked.
   */
  public abstract void setHomeBlockContext(@Nullable String HomeBlockContext);

  @Nullable
  public String getHomeBlockContext() {
    return mHomeBlockContext;
  }

  @NonNull
  public static PodcastCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, which is the usual choice for
    // list items that an adapter attaches itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static PodcastCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PodcastCardBinding>inflateInternal(inflater, R.layout.podcast_card, root, attachToRoot, component);
  }

  @NonNull
  public static PodcastCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static PodcastCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PodcastCardBinding>inflateInternal(inflater, R.layout.podcast_card, null, false, component);
  }

  public static PodcastCardBinding bind(@NonNull View view) {
    // The view must be the root of an inflated podcast_card layout; the cast in the component
    // overload depends on that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  public static PodcastCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (PodcastCardBinding)bind(component, view, R.layout.podcast_card);
  }
}
