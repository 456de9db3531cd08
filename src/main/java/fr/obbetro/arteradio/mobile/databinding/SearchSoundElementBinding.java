/*
 * Declares the public face of the search sound row layout: twelve view references and four
 * bindable variables (progress visibility flag, playing flag, the sound ContentEntity and an
 * interaction callback) that a concrete subclass binds to the views. The static inflate and bind
 * factories pass R.layout.search_sound_element to ViewDataBinding to get the matching
 * implementation, using DataBindingUtil's default component when none is given. Getters return the
 * protected fields written by the subclass setters.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class SearchSoundElementBinding extends ViewDataBinding {
  /**
   * delete, deleteZone, play, playButton, playLayout and unlikeButton are exposed here for callers
   * to use. The subclass gives them no binding expressions.
   */
  @NonNull
  public final ImageView delete;

  @NonNull
  public final LinearLayout deleteZone;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView episode;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout play;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final LinearLayout playLayout;

  /**
   * This field is the view with id progress_loader_inpage. The progress bar the subclass updates
   * during binding is a different view.
   */
  @NonNull
  public final ProgressBar progressLoaderInpage;

  @NonNull
  public final TextView serie;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView unlikeButton;

  /**
   * Nullable Boolean flags: the subclass unboxes null as false.
   */
  @Bindable
  protected Boolean mShowProgress;

  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected ContentEntity mSound;

  /**
   * Stored for callers via getCallback(). The subclass attaches no click listener with it.
   */
  @Bindable
  protected SoundInteractionListener mCallback;

  /**
   * Called by the subclass with views already looked up by mapBindings, in the parameter order
   * shown.
   */
  protected SearchSoundElementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView delete, LinearLayout deleteZone, TextView duration, TextView episode,
      ImageView image, RelativeLayout play, ImageView playButton, LinearLayout playLayout,
      ProgressBar progressLoaderInpage, TextView serie, TextView title, ImageView unlikeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.deleteZone = deleteZone;
    this.duration = duration;
    this.episode = episode;
    this.image = image;
    this.play = play;
    this.playButton = playButton;
    this.playLayout = playLayout;
    this.progressLoaderInpage = progressLoaderInpage;
    this.serie = serie;
    this.title = title;
    this.unlikeButton = unlikeButton;
  }

  public abstract void setShowProgress(@Nullable Boolean ShowProgress);

  @Nullable
  public Boolean getShowProgress() {
    return mShowProgress;
  }

  public abstract void setIsPlaying(@Nullable Boolean IsPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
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

  @NonNull
  public static SearchSoundElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSoundElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the caller attaches the
    // view.
    return ViewDataBinding.<SearchSoundElementBinding>inflateInternal(inflater, R.layout.search_sound_element, root, attachToRoot, component);
  }

  @NonNull
  public static SearchSoundElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSoundElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<SearchSoundElementBinding>inflateInternal(inflater, R.layout.search_sound_element, null, false, component);
  }

  public static SearchSoundElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchSoundElementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from search_sound_element.
    return (SearchSoundElementBinding)bind(component, view, R.layout.search_sound_element);
  }
}
