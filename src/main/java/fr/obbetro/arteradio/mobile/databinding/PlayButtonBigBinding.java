/*
 * Declares the binding type for the play_button_big layout. It exposes one ImageView and three
 * bindable values: whether to hide the time, whether the sound is playing, and the ContentEntity
 * sound. Setters are abstract and getters return the stored fields. Every static inflate and bind
 * factory resolves to R.layout.play_button_big, and the overloads without a component use
 * DataBindingUtil's default one.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity;

public abstract class PlayButtonBigBinding extends ViewDataBinding {

    /**
     * A boxed Boolean, so it can also be null when never set, in addition to true or false.
     */
    @Bindable
    protected Boolean mHideTime;

    @Bindable
    protected Boolean mIsPlaying;

    @Bindable
    protected ContentEntity mSound;

    public final ImageView play;

    /**
     * The play view is looked up by a subclass and only stored here.
     */
    protected PlayButtonBigBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView play) {
        super(_bindingComponent, _root, _localFieldCount);
        this.play = play;
    }

    public abstract void setHideTime(Boolean HideTime);

    public Boolean getHideTime() {
        return mHideTime;
    }

    public abstract void setIsPlaying(Boolean IsPlaying);

    public Boolean getIsPlaying() {
        return mIsPlaying;
    }

    public abstract void setSound(ContentEntity Sound);

    public ContentEntity getSound() {
        return mSound;
    }

    public static PlayButtonBigBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PlayButtonBigBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, the inflated button is added to root.
        return ViewDataBinding.<PlayButtonBigBinding>inflateInternal(inflater, R.layout.play_button_big, root, attachToRoot, component);
    }
    public static PlayButtonBigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PlayButtonBigBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached with no parent; the caller adds the root view where needed.
        return ViewDataBinding.<PlayButtonBigBinding>inflateInternal(inflater, R.layout.play_button_big, null, false, component);
    }
    public static PlayButtonBigBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PlayButtonBigBinding bind(View view, Object component) {
        // The cast assumes that the view was inflated from play_button_big.
        return (PlayButtonBigBinding)bind(component, view, R.layout.play_button_big);
    }
}
