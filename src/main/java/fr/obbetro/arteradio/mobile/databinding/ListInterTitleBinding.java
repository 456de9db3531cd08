/*
 * Declares the typed entry points for the inter-title layout: each inflate overload inflates
 * R.layout.list_inter_title and each bind overload attaches to an existing view, and all of them
 * cast the result to this type. The overloads without a component pass DataBindingUtil's default
 * component to the overloads marked deprecated. The layout exposes no variables or named views.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.R;

public abstract class ListInterTitleBinding extends ViewDataBinding {

    protected ListInterTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ListInterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root, which therefore must
        // not be null in that case.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListInterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ListInterTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_inter_title, root, attachToRoot, component);
    }
    @NonNull
    public static ListInterTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListInterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the layout is inflated unattached, with no parent
        // layout parameters applied.
        return (ListInterTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_inter_title, null, false, component);
    }
    public static ListInterTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListInterTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view was not inflated from list_inter_title.
        return (ListInterTitleBinding)bind(component, view, R.layout.list_inter_title);
    }
}
