/*
 * Binds the credits_dialog layout, exposing a close ImageView, a RecyclerView list, a separator
 * View and a title TextView as public final fields, with no bindable variables. Static factories
 * inflate or bind R.layout.credits_dialog through ViewDataBinding; the overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the deprecated ones, which do the
 * work.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.obbetro.arteradio.mobile.R;

public abstract class CreditsDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  /**
   * No adapter or layout manager is set in this class, so the caller must attach them before the
   * list shows anything.
   */
  @NonNull
  public final RecyclerView listRecycler;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  /**
   * Arguments are positional and must follow the order closeButton, listRecycler, separator,
   * title.
   */
  protected CreditsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, RecyclerView listRecycler, View separator, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.listRecycler = listRecycler;
    this.separator = separator;
    this.title = title;
  }

  @NonNull
  public static CreditsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreditsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates credits_dialog and returns its binding cast to this type.
    return ViewDataBinding.<CreditsDialogBinding>inflateInternal(inflater, R.layout.credits_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CreditsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreditsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false return a detached view the caller must add itself.
    return ViewDataBinding.<CreditsDialogBinding>inflateInternal(inflater, R.layout.credits_dialog, null, false, component);
  }

  public static CreditsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from credits_dialog; the cast relies on bind returning
    // that layout's binding.
    return (CreditsDialogBinding)bind(component, view, R.layout.credits_dialog);
  }
}
