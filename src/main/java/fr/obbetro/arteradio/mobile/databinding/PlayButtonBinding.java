/*
 * Declares the play-button binding's public surface: the play ImageView, three bindable values
 * with getters, abstract setters for a subclass to implement, and static factories that inflate or
 * bind R.layout.play_button. The factories that take no component pass DataBindingUtil's default
 * component to the deprecated overloads, which do the actual work.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity;

public abstract class PlayButtonBinding extends ViewDataBinding {
    @NonNull
    public final ImageView play;
    @Bindable
    protected ContentEntity mSound;
    @Bindable
    protected Boolean mHideTime;
    @Bindable
    protected Boolean mIsPlaying;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
     * straight through to ViewDataBinding.
     */
    protected PlayButtonBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView play) {
        super(_bindingComponent, _root, _localFieldCount);
        this.play = play;
    }
    /**
     * The setters are abstract so a subclass can record a dirty bit and schedule a rebind. The
     * getters just return the stored field, so a value read back may not be on screen yet.
     */
    public abstract void setSound(@Nullable ContentEntity Sound);
    @Nullable
    public ContentEntity getSound() {
        return mSound;
    }
    public abstract void setHideTime(@Nullable Boolean HideTime);
    @Nullable
    public Boolean getHideTime() {
        return mHideTime;
    }
    public abstract void setIsPlaying(@Nullable Boolean IsPlaying);
    @Nullable
    public Boolean getIsPlaying() {
        return mIsPlaying;
    }

  @NonNull
  public static PlayButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static PlayButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayButtonBinding>inflateInternal(inflater, fr.obbetro.arteradio.mobile.R.layout.play_button, root, attachToRoot, component);
  }
  @NonNull
  public static PlayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false, so the caller must add
    // the returned root view to a hierarchy.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static PlayButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlayButtonBinding>inflateInternal(inflater, fr.obbetro.arteradio.mobile.R.layout.play_button, null, false, component);
  }
  public static PlayButtonBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PlayButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayButtonBinding)bind(component, view, fr.obbetro.arteradio.mobile.R.layout.play_button);
  }
}
