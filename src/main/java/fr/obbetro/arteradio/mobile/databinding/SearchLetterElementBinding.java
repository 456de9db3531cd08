/*
 * Declares the single title view and the bindable letter of the search_letter_element layout, with
 * static entry points to inflate or bind that layout. title is final and is set once by a concrete
 * subclass's constructor. mLetter is read back by getLetter, and its setter is abstract for that
 * subclass to implement. Overloads without a component use DataBindingUtil.getDefaultComponent(),
 * and each path ends in inflateInternal or bind with R.layout.search_letter_element.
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

public abstract class SearchLetterElementBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Letter value held for the row; getLetter returns it as stored, null until set.
   */
  @Bindable
  protected String mLetter;

  /**
   * The subclass supplies title from its bindings array and the observable field count.
   */
  protected SearchLetterElementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setLetter(@Nullable String Letter);

  @Nullable
  public String getLetter() {
    return mLetter;
  }

  @NonNull
  public static SearchLetterElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLetterElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the root comes back detached, for the caller to add.
    return (SearchLetterElementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_letter_element, null, false, component);
  }

  @NonNull
  public static SearchLetterElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLetterElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; attachToRoot decides whether the new view is also added to it.
    return (SearchLetterElementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_letter_element, root, attachToRoot, component);
  }

  @NonNull
  public static SearchLetterElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLetterElementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view as R.layout.search_letter_element and casts the result to this type.
    return (SearchLetterElementBinding)bind(component, view, R.layout.search_letter_element);
  }
}
