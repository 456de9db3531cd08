/*
 * Declares the bindable state and views of the subs_card layout: an unread count, a serie entity
 * and an interaction listener, plus four views passed in by the subclass constructor. Setters are
 * abstract so an implementation can mark dirty bits and schedule a rebind, while getters return
 * the stored fields directly. Static inflate and bind methods create or attach a binding for the
 * subs_card layout, using the default component unless one is given.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity;
import fr.obbetro.arteradio.mobile.ui.SoundInteractionListener;

public abstract class SubsCardBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected Integer mUnread;
    @Bindable
    protected ContentEntity mSerie;
    @Bindable
    protected SoundInteractionListener mCallback;
    // views
    @NonNull
    public final android.widget.TextView bullet;
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final android.widget.RelativeLayout imagecontainer;
    @NonNull
    public final android.widget.ImageView podcastImage;

    /**
     * The local field count is forwarded unchanged; the four view references are fixed for the
     * binding's lifetime.
     */
    protected SubsCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView bullet, android.widget.RelativeLayout container, android.widget.RelativeLayout imagecontainer, android.widget.ImageView podcastImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bullet = bullet;
        this.container = container;
        this.imagecontainer = imagecontainer;
        this.podcastImage = podcastImage;
    }
    /**
     * The count is boxed so it may be null; SubsCardBindingImpl treats null as zero.
     */
    public abstract void setUnread(@Nullable Integer Unread);
    @Nullable
    public Integer getUnread() {
        return mUnread;
    }
    public abstract void setSerie(@Nullable ContentEntity Serie);
    @Nullable
    public ContentEntity getSerie() {
        return mSerie;
    }
    public abstract void setCallback(@Nullable SoundInteractionListener Callback);
    @Nullable
    public SoundInteractionListener getCallback() {
        return mCallback;
    }
    @NonNull
    public static SubsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without an explicit component, the process-wide default from DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SubsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SubsCardBinding>inflateInternal(inflater, R.layout.subs_card, root, attachToRoot, component);
    }
    @NonNull
    public static SubsCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SubsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This variant never attaches to a parent: the root is null and attachToRoot is false.
        return ViewDataBinding.<SubsCardBinding>inflateInternal(inflater, R.layout.subs_card, null, false, component);
    }
    public static SubsCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SubsCardBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from subs_card; the cast assumes the returned
        // binding is of this type.
        return (SubsCardBinding)bind(component, view, R.layout.subs_card);
    }
}
