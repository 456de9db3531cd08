/*
 * Declares the abstract binding for the episode card layout. It holds three bindable variables
 * (home block context, sound and click callback) and references to the add-playlist image and the
 * included play button binding, while a subclass implements the setters. Static inflate and bind
 * factories create or attach an instance for R.layout.episode_card. The short overloads pass
 * DataBindingUtil's default component to the deprecated overloads that take an explicit component.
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

public abstract class EpisodeCardBinding extends androidx.databinding.ViewDataBinding {
    /**
     * These fields are read through the public getters below. Only the subclass setters write
     * them.
     */
    @Bindable
    protected String mHomeBlockContext;
    @Bindable
    protected ContentEntity mSound;
    @Bindable
    protected SoundInteractionListener mCallback;
    public final ImageView addPlaylist;
    public final PlayButtonBinding playButton;

    /**
     * _localFieldCount is passed to the base class and gives the number of observed local fields
     * the subclass tracks.
     */
    protected EpisodeCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView addPlaylist
        , PlayButtonBinding playButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPlaylist = addPlaylist;
        this.playButton = playButton;
    }
    /**
     * Each setter is abstract, so the subclass decides which dirty bits a change marks and whether
     * it requests a rebind.
     */
    public abstract void setHomeBlockContext(@Nullable String HomeBlockContext);
    public String getHomeBlockContext(){
        return mHomeBlockContext;
    }
    public abstract void setSound(@Nullable ContentEntity Sound);
    public ContentEntity getSound() {
        return mSound;
    }
    public abstract void setCallback(@Nullable SoundInteractionListener Callback);
    public SoundInteractionListener getCallback() {
        return mCallback;
    }
    @NonNull
    public static EpisodeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EpisodeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, inflateInternal adds the inflated card to root. Otherwise
        // root is used only as the parent context for inflation.
        return ViewDataBinding.<EpisodeCardBinding>inflateInternal(inflater, R.layout.episode_card, root, attachToRoot, component);
    }
    @NonNull
    public static EpisodeCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EpisodeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the card gets no layout parameters from a
        // parent.
        return ViewDataBinding.<EpisodeCardBinding>inflateInternal(inflater, R.layout.episode_card, null, false, component);
    }
    public static EpisodeCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EpisodeCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the base bind is cast to EpisodeCardBinding for the episode_card layout
        // id.
        return (EpisodeCardBinding)bind(component, view, R.layout.episode_card);
    }
}
