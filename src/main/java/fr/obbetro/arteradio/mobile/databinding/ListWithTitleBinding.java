/*
 * Declares the bindable base for the titled list layout: it holds a title, a drawable and three
 * nullable Boolean options, and exposes the recycler and title views. Each setter is abstract and
 * implemented by a subclass, while each getter returns the last stored value or null. The static
 * inflate and bind overloads load or attach to R.layout.list_with_title and cast the result to
 * this type.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.graphics.drawable.Drawable;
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

public abstract class ListWithTitleBinding extends ViewDataBinding {

    //variables
    @Bindable
    protected String mTitle;
    @Bindable
    protected Drawable mIconOrImgSrc;
    /**
     * A boxed Boolean, so it can be null as well as true or false; code that unboxes it must
     * handle null.
     */
    @Bindable
    protected Boolean mIsGrid;
    @Bindable
    protected Boolean mHasExternalEndMargin;
    @Bindable
    protected Boolean mNoSpace;
    //values
    public final RecyclerView listRecycler;
    public final TextView listTitle;

    /**
     * The subclass passes the views after locating them; they are final, so they are fixed for the
     * life of the binding.
     */
    protected ListWithTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView listRecycler, TextView listTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listRecycler = listRecycler;
        this.listTitle = listTitle;
    }
    public abstract void setTitle(@Nullable String title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public abstract void setIconOrImgSrc(@Nullable Drawable iconOrImgSrc);
    @Nullable
    public Drawable getIconOrImgSrc() {
        return mIconOrImgSrc;
    }
    /**
     * Like the other setters, this is abstract; the getter can return null until a value is
     * stored.
     */
    public abstract void setIsGrid(@Nullable Boolean isGrid);
    @Nullable
    public Boolean getIsGrid() {
        return mIsGrid;
    }
    public abstract void setHasExternalEndMargin(@Nullable Boolean hasExternalEndMargin);
    @Nullable
    public Boolean getHasExternalEndMargin() {
        return mHasExternalEndMargin;
    }
    public abstract void setNoSpace(@Nullable Boolean noSpace);
    @Nullable
    public Boolean getNoSpace() {
        return mNoSpace;
    }
    @NonNull
    public static ListWithTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component from DataBindingUtil, then uses the overload that takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListWithTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the layout is added to root, so root must then be non-null.
        return (ListWithTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_with_title, root, attachToRoot, component);
    }
    @NonNull
    public static ListWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListWithTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller attaches the returned root view itself.
        return (ListWithTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_with_title, null, false, component);
    }
    public static ListWithTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListWithTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from list_with_title; for a view from another layout
        // the cast fails.
        return (ListWithTitleBinding)bind(component, view, R.layout.list_with_title);
    }
}
