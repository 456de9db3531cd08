/*
 * Declares the view references and bindable variables of the mysounds_fragment layout and the
 * static ways to create its binding. The constructor stores nine views, one of them the nested
 * ListWithTitleBinding for the subscriptions list. Six @Bindable fields hold four playlists, an
 * interaction callback and a playlist number. Each variable has an abstract setter for a subclass
 * to implement and a getter that returns the stored field. The inflate overloads inflate
 * R.layout.mysounds_fragment and bind wraps a view tree already inflated from it, both filling in
 * DataBindingUtil's default component when none is passed.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist;
import fr.obbetro.arteradio.mobile.ui.SoundInteractionListener;

public abstract class MysoundsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView foreground;

  @NonNull
  public final ImageView imageContinue;

  @NonNull
  public final ImageView imageDl;

  @NonNull
  public final ImageView imageYt;

  @NonNull
  public final ImageView params;

  @NonNull
  public final ImageView readinglist;

  @NonNull
  public final RelativeLayout readinglistContainer;

  /**
   * Binding of the included list layout; its own variables, such as title and grid mode, are set
   * through this object rather than through this class.
   */
  @NonNull
  public final ListWithTitleBinding subscriptions;

  @NonNull
  public final TextView title;

  @Bindable
  protected DatabasePlayerlist mInProgress;

  @Bindable
  protected DatabasePlayerlist mDownloads;

  @Bindable
  protected DatabasePlayerlist mNewSounds;

  @Bindable
  protected DatabasePlayerlist mFavorites;

  @Bindable
  protected SoundInteractionListener mCallback;

  /**
   * Boxed, so it stays null until a value is set.
   */
  @Bindable
  protected Integer mPlayListNumber;

  /**
   * Stores the views only; the six variables start null and are filled later through the setters.
   */
  protected MysoundsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView foreground, ImageView imageContinue, ImageView imageDl, ImageView imageYt,
      ImageView params, ImageView readinglist, RelativeLayout readinglistContainer,
      ListWithTitleBinding subscriptions, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foreground = foreground;
    this.imageContinue = imageContinue;
    this.imageDl = imageDl;
    this.imageYt = imageYt;
    this.params = params;
    this.readinglist = readinglist;
    this.readinglistContainer = readinglistContainer;
    this.subscriptions = subscriptions;
    this.title = title;
  }

  /**
   * Abstract, so the subclass decides how a new value is stored and when the views rebind.
   */
  public abstract void setInProgress(@Nullable DatabasePlayerlist InProgress);

  /**
   * Returns null until setInProgress is called with a value; the other getters below behave the
   * same for their own variables.
   */
  @Nullable
  public DatabasePlayerlist getInProgress() {
    return mInProgress;
  }

  public abstract void setDownloads(@Nullable DatabasePlayerlist Downloads);

  @Nullable
  public DatabasePlayerlist getDownloads() {
    return mDownloads;
  }

  public abstract void setNewSounds(@Nullable DatabasePlayerlist NewSounds);

  @Nullable
  public DatabasePlayerlist getNewSounds() {
    return mNewSounds;
  }

  public abstract void setFavorites(@Nullable DatabasePlayerlist Favorites);

  @Nullable
  public DatabasePlayerlist getFavorites() {
    return mFavorites;
  }

  public abstract void setCallback(@Nullable SoundInteractionListener Callback);

  @Nullable
  public SoundInteractionListener getCallback() {
    return mCallback;
  }

  public abstract void setPlayListNumber(@Nullable Integer PlayListNumber);

  @Nullable
  public Integer getPlayListNumber() {
    return mPlayListNumber;
  }

  @NonNull
  public static MysoundsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MysoundsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.mysounds_fragment, attaching to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mysounds_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MysoundsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MysoundsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is returned detached and the root's XML layout params are not
    // applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mysounds_fragment, null, false, component);
  }

  public static MysoundsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MysoundsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.mysounds_fragment.
    return (MysoundsFragmentBinding)bind(component, view, R.layout.mysounds_fragment);
  }
}
