/*
 * Abstract data-binding class for the list_episode_with_info layout. It exposes final references
 * to its views, among them the RecyclerView that holds the episode list and the listCount frame,
 * and protected bindable fields for title, subtitle, image, sound count, identifiers and a
 * SoundInteractionListener callback. The setters are abstract and left to a concrete binding; each
 * getter only returns its field. The static inflate and bind helpers end in ViewDataBinding with
 * R.layout.list_episode_with_info, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.ui.SoundInteractionListener;

public abstract class ListEpisodeWithInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView foreground;

  @NonNull
  public final FrameLayout listCount;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final TextView listSubtitle;

  @NonNull
  public final TextView listTitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mPlaylistImage;

  /**
   * Boxed so that null can mean no count has been given, separate from zero.
   */
  @Bindable
  protected Integer mSoundNumber;

  @Bindable
  protected String mHomeblockPlaylistUuid;

  @Bindable
  protected String mCollectionUuid;

  @Bindable
  protected SoundInteractionListener mCallback;

  /**
   * The view references arrive already resolved and are stored once; _localFieldCount is passed
   * through unchanged.
   */
  protected ListEpisodeWithInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView foreground, FrameLayout listCount, RecyclerView listRecycler, TextView listSubtitle,
      TextView listTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foreground = foreground;
    this.listCount = listCount;
    this.listRecycler = listRecycler;
    this.listSubtitle = listSubtitle;
    this.listTitle = listTitle;
  }

  /**
   * Abstract so the concrete binding can decide which changes schedule a refresh; null is
   * accepted.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setPlaylistImage(@Nullable String playlistImage);

  @Nullable
  public String getPlaylistImage() {
    return mPlaylistImage;
  }

  public abstract void setSoundNumber(@Nullable Integer soundNumber);

  @Nullable
  public Integer getSoundNumber() {
    return mSoundNumber;
  }

  public abstract void setHomeblockPlaylistUuid(@Nullable String homeblockPlaylistUuid);

  @Nullable
  public String getHomeblockPlaylistUuid() {
    return mHomeblockPlaylistUuid;
  }

  public abstract void setCollectionUuid(@Nullable String collectionUuid);

  @Nullable
  public String getCollectionUuid() {
    return mCollectionUuid;
  }

  public abstract void setCallback(@Nullable SoundInteractionListener callback);

  @Nullable
  public SoundInteractionListener getCallback() {
    return mCallback;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view, as
   * a RecyclerView adapter would.
   */
  @NonNull
  public static ListEpisodeWithInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListEpisodeWithInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListEpisodeWithInfoBinding>inflateInternal(inflater, R.layout.list_episode_with_info, root, attachToRoot, component);
  }

  @NonNull
  public static ListEpisodeWithInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListEpisodeWithInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree.
    return ViewDataBinding.<ListEpisodeWithInfoBinding>inflateInternal(inflater, R.layout.list_episode_with_info, null, false, component);
  }

  /**
   * The view must be the root of an inflated list_episode_with_info layout for the base lookup to
   * return this type.
   */
  public static ListEpisodeWithInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListEpisodeWithInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding class.
    return (ListEpisodeWithInfoBinding)bind(component, view, R.layout.list_episode_with_info);
  }
}
