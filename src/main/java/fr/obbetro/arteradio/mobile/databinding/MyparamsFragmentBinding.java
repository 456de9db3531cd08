/*
 * Holds typed references to the views of the myparams_fragment layout and offers static ways to
 * create that binding. A subclass resolves the twenty views and passes them to the protected
 * constructor, which only stores them in public final fields. The inflate overloads inflate
 * R.layout.myparams_fragment, and bind attaches to a view tree already inflated from it. The
 * overloads without a component argument fill in DataBindingUtil's default component, and the
 * class exposes no variables, so callers only read the view fields.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.R;

public abstract class MyparamsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView AccImg;

  @NonNull
  public final ImageView StockImg;

  @NonNull
  public final ImageView accessibilityNonConformeImg;

  @NonNull
  public final RelativeLayout accessibilityNonConformeParam;

  @NonNull
  public final RelativeLayout accessibilityParam;

  @NonNull
  public final ImageView cookImg;

  @NonNull
  public final RelativeLayout cookiesParam;

  @NonNull
  public final ImageView credImg;

  @NonNull
  public final RelativeLayout creditParam;

  @NonNull
  public final ImageView foreground;

  @NonNull
  public final ImageView helpImg;

  @NonNull
  public final RelativeLayout helpParam;

  @NonNull
  public final ImageView legalImg;

  @NonNull
  public final RelativeLayout legalParam;

  @NonNull
  public final RelativeLayout stockageParam;

  @NonNull
  public final ImageView themeImg;

  @NonNull
  public final RelativeLayout themeParam;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final TextView versionlabel;

  /**
   * Arguments arrive in field order; _localFieldCount goes to ViewDataBinding as the number of
   * observable fields the subclass watches.
   */
  protected MyparamsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView AccImg, ImageView StockImg, ImageView accessibilityNonConformeImg,
      RelativeLayout accessibilityNonConformeParam, RelativeLayout accessibilityParam,
      ImageView cookImg, RelativeLayout cookiesParam, ImageView credImg,
      RelativeLayout creditParam, ImageView foreground, ImageView helpImg,
      RelativeLayout helpParam, ImageView legalImg, RelativeLayout legalParam,
      RelativeLayout stockageParam, ImageView themeImg, RelativeLayout themeParam,
      TextView title, RelativeLayout titlebar, TextView versionlabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AccImg = AccImg;
    this.StockImg = StockImg;
    this.accessibilityNonConformeImg = accessibilityNonConformeImg;
    this.accessibilityNonConformeParam = accessibilityNonConformeParam;
    this.accessibilityParam = accessibilityParam;
    this.cookImg = cookImg;
    this.cookiesParam = cookiesParam;
    this.credImg = credImg;
    this.creditParam = creditParam;
    this.foreground = foreground;
    this.helpImg = helpImg;
    this.helpParam = helpParam;
    this.legalImg = legalImg;
    this.legalParam = legalParam;
    this.stockageParam = stockageParam;
    this.themeImg = themeImg;
    this.themeParam = themeParam;
    this.title = title;
    this.titlebar = titlebar;
    this.versionlabel = versionlabel;
  }

  /**
   * root supplies the layout params for the inflated view; with attachToRoot false the view comes
   * back unattached and the caller adds it.
   */
  @NonNull
  public static MyparamsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyparamsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed as this
    // class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.myparams_fragment, root, attachToRoot, component);
  }

  /**
   * Without a parent ViewGroup, LayoutInflater cannot build the root's layout params, so those
   * from the XML are not applied.
   */
  @NonNull
  public static MyparamsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyparamsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.myparams_fragment, null, false, component);
  }

  public static MyparamsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyparamsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.myparams_fragment.
    return (MyparamsFragmentBinding)bind(component, view, R.layout.myparams_fragment);
  }
}
