/*
 * Declares the explore page binding: three included list bindings exposed as final public fields,
 * plus four bindable variables whose setters are left to the subclass. The static inflate and bind
 * methods all load R.layout.explorepage_fragment through ViewDataBinding; the overloads without a
 * component pass DataBindingUtil's default component.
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

public abstract class ExplorepageFragmentBinding extends ViewDataBinding {
    @NonNull
    public final fr.obbetro.arteradio.mobile.databinding.ListWithTitleBinding allSounds;
    @NonNull
    public final fr.obbetro.arteradio.mobile.databinding.ListPopularEpisodeWithInfoBinding playlist;
    @NonNull
    public final fr.obbetro.arteradio.mobile.databinding.ListWithTitleBinding series;
    /**
     * Protected so the subclass setters can write them; each getter returns the last value set, or
     * null before any set.
     */
    @Bindable
    protected fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist mDefaultPlayerlist;
    @Bindable
    protected fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist mCurrentPlaylistPlayerlist;
    @Bindable
    protected fr.obbetro.arteradio.mobile.model.v2.ContentEntity mSound;
    @Bindable
    protected fr.obbetro.arteradio.mobile.ui.SoundInteractionListener mCallback;

    /**
     * _localFieldCount tells the base class how many observed slots the subclass will use.
     */
    protected ExplorepageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , fr.obbetro.arteradio.mobile.databinding.ListWithTitleBinding allSounds, fr.obbetro.arteradio.mobile.databinding.ListPopularEpisodeWithInfoBinding playlist, fr.obbetro.arteradio.mobile.databinding.ListWithTitleBinding series) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allSounds = allSounds;
        this.playlist = playlist;
        this.series = series;
    }
    public abstract void setDefaultPlayerlist(@Nullable fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist DefaultPlayerlist);
    @Nullable
    public fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist getDefaultPlayerlist() {
        return mDefaultPlayerlist;
    }
    public abstract void setCurrentPlaylistPlayerlist(@Nullable fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist CurrentPlaylistPlayerlist);
    @Nullable
    public fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist getCurrentPlaylistPlayerlist() {
        return mCurrentPlaylistPlayerlist;
    }
    public abstract void setSound(@Nullable fr.obbetro.arteradio.mobile.model.v2.ContentEntity Sound);
    @Nullable
    public fr.obbetro.arteradio.mobile.model.v2.ContentEntity getSound() {
        return mSound;
    }
    public abstract void setCallback(@Nullable fr.obbetro.arteradio.mobile.ui.SoundInteractionListener Callback);
    @Nullable
    public fr.obbetro.arteradio.mobile.ui.SoundInteractionListener getCallback() {
        return mCallback;
    }
    @NonNull
    public static ExplorepageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, then takes the same path as the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExplorepageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding made for it; the cast
        // assumes that layout maps to this type.
        return (ExplorepageFragmentBinding)ViewDataBinding.<ExplorepageFragmentBinding>inflateInternal(inflater, fr.obbetro.arteradio.mobile.R.layout.explorepage_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExplorepageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExplorepageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and attachToRoot false: the root view is returned unattached, and the caller
        // adds it to a parent.
        return (ExplorepageFragmentBinding)ViewDataBinding.<ExplorepageFragmentBinding>inflateInternal(inflater, fr.obbetro.arteradio.mobile.R.layout.explorepage_fragment, null, false, bindingComponent);
    }
    public static ExplorepageFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ExplorepageFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated instead of inflating a new one.
        return (ExplorepageFragmentBinding)bind(bindingComponent, view, fr.obbetro.arteradio.mobile.R.layout.explorepage_fragment);
    }
}
