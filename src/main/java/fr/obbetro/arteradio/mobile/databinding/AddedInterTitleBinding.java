/*
 * Declares the binding type for the added_inter_title layout, together with its static factories.
 * Each inflate or bind overload without a component argument passes DataBindingUtil's default
 * component to its deprecated counterpart. Those counterparts inflate R.layout.added_inter_title
 * or bind an existing view to it.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.R;

public abstract class AddedInterTitleBinding extends ViewDataBinding {
  protected AddedInterTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static AddedInterTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddedInterTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root and attachToRoot are passed straight through, so the caller decides whether the
    // inflated view joins the parent.
    return ViewDataBinding.<AddedInterTitleBinding>inflateInternal(inflater, R.layout.added_inter_title, root, attachToRoot, component);
  }

  public static AddedInterTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddedInterTitleBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<AddedInterTitleBinding>inflateInternal(inflater, R.layout.added_inter_title, null, false, component);
  }

  public static AddedInterTitleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddedInterTitleBinding bind(View view, Object component) {
    // The view must come from the added_inter_title layout; the base bind result is cast to this
    // type.
    return (AddedInterTitleBinding)bind(component, view, R.layout.added_inter_title);
  }
}
