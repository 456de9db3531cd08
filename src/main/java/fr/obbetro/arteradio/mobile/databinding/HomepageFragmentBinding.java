/*
 * Abstract data-binding class for the homepage_fragment layout. It holds final references to the
 * layout's views, including the nested play_button_big binding, and protected bindable fields for
 * the sound of the day, playlist data, identifiers and the interaction callback. The setters are
 * abstract and are implemented by HomepageFragmentBindingImpl, which decides which changes mark
 * views for refresh; the getters here only return the stored fields. Every inflate and bind helper
 * ends in ViewDataBinding with R.layout.homepage_fragment. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity;
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist;
import fr.obbetro.arteradio.mobile.ui.SoundInteractionListener;

public abstract class HomepageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView addPlaylist;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout dynamicBlocksContainer;

  @NonNull
  public final EditText firebaseId;

  @NonNull
  public final ImageView foreground;

  @NonNull
  public final LinearLayout serieData;

  @NonNull
  public final RelativeLayout sonJour;

  /**
   * A binding for an included layout, not a View; its root view receives the click listener that
   * starts playback from context.
   */
  @NonNull
  public final PlayButtonBigBinding sonjourPlay;

  @NonNull
  public final View sonjourSeparator;

  @NonNull
  public final TextView sonjourSubtitle;

  @NonNull
  public final TextView sonjourTitle;

  /**
   * Each protected field below is written by the subclass setter; only the callback, sonjour uuid
   * and sound setters there also schedule a rebind.
   */
  @Bindable
  protected DatabasePlayerlist mDefaultPlayerlist;

  @Bindable
  protected ContentEntity mCurrentplaylist;

  @Bindable
  protected String mHomeblockPlaylistUuid;

  @Bindable
  protected String mPlaylistUuid;

  @Bindable
  protected String mHomeblockSonjourUuid;

  @Bindable
  protected ContentEntity mSound;

  @Bindable
  protected SoundInteractionListener mCallback;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the implementation
   * passes 1, for the nested sonjourPlay binding.
   */
  protected HomepageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addPlaylist, ImageView background, LinearLayout dynamicBlocksContainer,
      EditText firebaseId, ImageView foreground, LinearLayout serieData, RelativeLayout sonJour,
      PlayButtonBigBinding sonjourPlay, View sonjourSeparator, TextView sonjourSubtitle,
      TextView sonjourTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPlaylist = addPlaylist;
    this.background = background;
    this.dynamicBlocksContainer = dynamicBlocksContainer;
    this.firebaseId = firebaseId;
    this.foreground = foreground;
    this.serieData = serieData;
    this.sonJour = sonJour;
    this.sonjourPlay = sonjourPlay;
    this.sonjourSeparator = sonjourSeparator;
    this.sonjourSubtitle = sonjourSubtitle;
    this.sonjourTitle = sonjourTitle;
  }

  /**
   * Abstract so the concrete binding can add dirty-flag bookkeeping; a null argument is allowed
   * and simply stored.
   */
  public abstract void setDefaultPlayerlist(@Nullable DatabasePlayerlist defaultPlayerlist);

  @Nullable
  public DatabasePlayerlist getDefaultPlayerlist() {
    return mDefaultPlayerlist;
  }

  public abstract void setCurrentplaylist(@Nullable ContentEntity currentplaylist);

  @Nullable
  public ContentEntity getCurrentplaylist() {
    return mCurrentplaylist;
  }

  public abstract void setHomeblockPlaylistUuid(@Nullable String homeblockPlaylistUuid);

  @Nullable
  public String getHomeblockPlaylistUuid() {
    return mHomeblockPlaylistUuid;
  }

  public abstract void setPlaylistUuid(@Nullable String playlistUuid);

  @Nullable
  public String getPlaylistUuid() {
    return mPlaylistUuid;
  }

  public abstract void setHomeblockSonjourUuid(@Nullable String homeblockSonjourUuid);

  @Nullable
  public String getHomeblockSonjourUuid() {
    return mHomeblockSonjourUuid;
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
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static HomepageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomepageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomepageFragmentBinding>inflateInternal(inflater, R.layout.homepage_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomepageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomepageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree whose root layout parameters
    // are not resolved against any parent.
    return ViewDataBinding.<HomepageFragmentBinding>inflateInternal(inflater, R.layout.homepage_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated homepage_fragment layout, otherwise the base bind
   * lookup cannot produce this type.
   */
  public static HomepageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomepageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding class.
    return (HomepageFragmentBinding)bind(component, view, R.layout.homepage_fragment);
  }
}
