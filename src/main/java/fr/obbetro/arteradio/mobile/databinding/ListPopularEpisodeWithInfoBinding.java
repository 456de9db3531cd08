/*
 * Declares the bindable base for the popular episode list layout, holding a player list and a
 * sound interaction callback plus its recycler and two title views. Subclasses implement both
 * setters, and the getters return whatever was last stored. The static inflate and bind overloads
 * load or attach to R.layout.list_popular_episode_with_info and cast the result to this type.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist;
import fr.obbetro.arteradio.mobile.ui.SoundInteractionListener;

public abstract class ListPopularEpisodeWithInfoBinding extends ViewDataBinding {

    //variables
    @Bindable
    protected DatabasePlayerlist mPlayerList;
    @Bindable
    protected SoundInteractionListener mCallback;
    //values
    public final RecyclerView listRecycler;
    public final TextView listSubtitle;
    public final TextView listTitle;

    /**
     * The views come from the subclass after mapBindings has located them; they are assigned once,
     * which lets the public final fields be read directly.
     */
    protected ListPopularEpisodeWithInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView listRecycler, TextView listSubtitle, TextView listTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listRecycler = listRecycler;
        this.listSubtitle = listSubtitle;
        this.listTitle = listTitle;
    }
    public abstract void setPlayerList(@Nullable DatabasePlayerlist playerList);
    @Nullable
    public DatabasePlayerlist getPlayerList() {
        return mPlayerList;
    }
    public abstract void setCallback(@Nullable SoundInteractionListener callback);
    @Nullable
    public SoundInteractionListener getCallback() {
        return mCallback;
    }
    @NonNull
    public static ListPopularEpisodeWithInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which lets callers skip passing one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListPopularEpisodeWithInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails if the layout's root binding is not of this type.
        return (ListPopularEpisodeWithInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_popular_episode_with_info, root, attachToRoot, component);
    }
    @NonNull
    public static ListPopularEpisodeWithInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListPopularEpisodeWithInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a parent itself.
        return (ListPopularEpisodeWithInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_popular_episode_with_info, null, false, component);
    }
    public static ListPopularEpisodeWithInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListPopularEpisodeWithInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns a binding for a view already inflated from this layout; the cast fails for a
        // view from another layout.
        return (ListPopularEpisodeWithInfoBinding)bind(component, view, R.layout.list_popular_episode_with_info);
    }
}
