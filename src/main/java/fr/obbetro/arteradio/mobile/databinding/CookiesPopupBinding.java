/*
 * Exposes the four TextViews of the cookies_popup layout as public final fields and provides
 * static inflate and bind factories that go through ViewDataBinding with R.layout.cookies_popup.
 * The overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which do the work.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.R;

public abstract class CookiesPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView acceptall;

  @NonNull
  public final TextView gotocookiepolicy;

  @NonNull
  public final TextView gotocookiesparams;

  @NonNull
  public final TextView refuseall;

  /**
   * All four views are TextViews and are positional, so passing two in swapped order compiles but
   * wires the wrong fields.
   */
  protected CookiesPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acceptall, TextView gotocookiepolicy, TextView gotocookiesparams,
      TextView refuseall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptall = acceptall;
    this.gotocookiepolicy = gotocookiepolicy;
    this.gotocookiesparams = gotocookiesparams;
    this.refuseall = refuseall;
  }

  @NonNull
  public static CookiesPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root may be null; attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CookiesPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CookiesPopupBinding>inflateInternal(inflater, R.layout.cookies_popup, root, attachToRoot, component);
  }

  @NonNull
  public static CookiesPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CookiesPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false return the view unattached, so its root layout_ attributes have no
    // parent to resolve against.
    return ViewDataBinding.<CookiesPopupBinding>inflateInternal(inflater, R.layout.cookies_popup, null, false, component);
  }

  public static CookiesPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookiesPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from cookies_popup; the cast relies on bind returning the
    // binding for that layout id.
    return (CookiesPopupBinding)bind(component, view, R.layout.cookies_popup);
  }
}
