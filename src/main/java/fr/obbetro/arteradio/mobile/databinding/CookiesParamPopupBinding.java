/*
 * Gives typed access to the views of the cookies_param_popup layout: each named view is held in a
 * public final field, so callers reach it without findViewById. Callers obtain instances through
 * the static factories, which either inflate R.layout.cookies_param_popup or wrap an already
 * inflated root, both through ViewDataBinding. Every factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which does the work.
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
import fr.obbetro.arteradio.mobile.ui.customcomponents.ThreeStatesSwitch;

public abstract class CookiesParamPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView analyseDesc;

  @NonNull
  public final TextView analyseStar;

  @NonNull
  public final TextView analyseStatus;

  @NonNull
  public final ThreeStatesSwitch analyseSwitch;

  @NonNull
  public final TextView analyseTitle;

  @NonNull
  public final TextView audienceDesc;

  @NonNull
  public final TextView audienceStar;

  @NonNull
  public final TextView audienceStatus;

  @NonNull
  public final ThreeStatesSwitch audienceSwitch;

  @NonNull
  public final TextView audienceTitle;

  /**
   * The only view whose content the binding itself sets: CookiesParamPopupBindingImpl fills it
   * with the cookiepolicy string rendered as HTML with links.
   */
  @NonNull
  public final TextView gotocookiepolicy;

  @NonNull
  public final TextView valIncentive;

  @NonNull
  public final TextView validate;

  /**
   * Views are positional and eleven of the thirteen are TextViews, so a subclass that swaps two
   * arguments still compiles but wires the wrong field.
   */
  protected CookiesParamPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView analyseDesc, TextView analyseStar, TextView analyseStatus,
      ThreeStatesSwitch analyseSwitch, TextView analyseTitle, TextView audienceDesc,
      TextView audienceStar, TextView audienceStatus, ThreeStatesSwitch audienceSwitch,
      TextView audienceTitle, TextView gotocookiepolicy, TextView valIncentive,
      TextView validate) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.analyseDesc = analyseDesc;
    this.analyseStar = analyseStar;
    this.analyseStatus = analyseStatus;
    this.analyseSwitch = analyseSwitch;
    this.analyseTitle = analyseTitle;
    this.audienceDesc = audienceDesc;
    this.audienceStar = audienceStar;
    this.audienceStatus = audienceStatus;
    this.audienceSwitch = audienceSwitch;
    this.audienceTitle = audienceTitle;
    this.gotocookiepolicy = gotocookiepolicy;
    this.valIncentive = valIncentive;
    this.validate = validate;
  }

  @NonNull
  public static CookiesParamPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root may be null; attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CookiesParamPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<CookiesParamPopupBinding>inflateInternal(inflater, R.layout.cookies_param_popup, root, attachToRoot, component);
  }

  @NonNull
  public static CookiesParamPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CookiesParamPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false return a detached view, so the root's layout_ attributes have no parent
    // to resolve against and the caller must attach it.
    return ViewDataBinding.<CookiesParamPopupBinding>inflateInternal(inflater, R.layout.cookies_param_popup, null, false, component);
  }

  /**
   * Wraps a view that already holds the inflated layout instead of inflating a new one.
   */
  public static CookiesParamPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookiesParamPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (CookiesParamPopupBinding)bind(component, view, R.layout.cookies_param_popup);
  }
}
