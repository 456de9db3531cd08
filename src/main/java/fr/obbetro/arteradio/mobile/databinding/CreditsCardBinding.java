/*
 * Holds the binding for the credits_card layout: a LinearLayout container field and one bindable
 * Credit variable. setCredit is abstract so the subclass can store the value and schedule a
 * rebind, while getCredit returns mCredit, null until a credit is set. Static factories inflate or
 * bind R.layout.credits_card through ViewDataBinding, forwarding
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.model.v2.Credit;

public abstract class CreditsCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @Bindable
  protected Credit mCredit;

  protected CreditsCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * Implementations must store the value in mCredit and mark the binding dirty, otherwise the
   * views keep showing the previous credit.
   */
  public abstract void setCredit(@Nullable Credit credit);

  @Nullable
  public Credit getCredit() {
    return mCredit;
  }

  @NonNull
  public static CreditsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreditsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates credits_card and returns its binding cast to this type.
    return ViewDataBinding.<CreditsCardBinding>inflateInternal(inflater, R.layout.credits_card, root, attachToRoot, component);
  }

  @NonNull
  public static CreditsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreditsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false return a detached view the caller must add itself.
    return ViewDataBinding.<CreditsCardBinding>inflateInternal(inflater, R.layout.credits_card, null, false, component);
  }

  public static CreditsCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditsCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (CreditsCardBinding)bind(component, view, R.layout.credits_card);
  }
}
