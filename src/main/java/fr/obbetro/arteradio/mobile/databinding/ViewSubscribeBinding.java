/*
 * Abstract binding for the subscribe view: it holds the root TextView and the nullable isSelected
 * value that the subclass turns into a label. Every inflate overload ends in inflateInternal with
 * R.layout.view_subscribe, and those without a component use DataBindingUtil's default one. bind
 * wraps a view that is already inflated. Set isSelected through the abstract setter so the
 * subclass can mark it dirty and rebind; writing mIsSelected directly would not refresh the label.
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

import fr.obbetro.arteradio.mobile.R;

/**
 * Binding for R.layout.view_subscribe, the content of SubscribeView. The root view is subbutton;
 * isSelected tells whether the series is subscribed.
 */
public abstract class ViewSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final TextView subbutton;

  @Bindable
  protected Boolean mIsSelected;

  protected ViewSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subbutton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subbutton = subbutton;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static ViewSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSubscribeBinding>inflateInternal(inflater, R.layout.view_subscribe, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is not attached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ViewSubscribeBinding>inflateInternal(inflater, R.layout.view_subscribe, null, false, component);
  }

  public static ViewSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a view_subscribe inflation.
    return (ViewSubscribeBinding)bind(component, view, R.layout.view_subscribe);
  }
}
