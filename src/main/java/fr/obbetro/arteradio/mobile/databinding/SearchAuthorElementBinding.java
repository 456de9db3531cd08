/*
 * Declares the typed view of the search_author_element layout: one title TextView plus two
 * bindable variables, an author and a click listener. Concrete setters come from the subclass,
 * while getters simply return the stored fields. Every inflate and bind overload passes the
 * search_author_element layout id to ViewDataBinding. The short overloads hand off to the longer
 * ones with DataBindingUtil's default component.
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
import fr.obbetro.arteradio.mobile.model.v2.Author;
import fr.obbetro.arteradio.mobile.ui.SoundInteractionListener;

public abstract class SearchAuthorElementBinding extends ViewDataBinding {
  /**
   * The only view exposed as a field; the subclass handles any other views in the layout
   * internally.
   */
  @NonNull
  public final TextView title;

  /**
   * Holds the author the row shows; the getter returns whatever was last set, including null.
   */
  @Bindable
  protected Author mAuthor;

  /**
   * Listener for interactions on this row, of the same type the podcast card uses.
   */
  @Bindable
  protected SoundInteractionListener mCallback;

  protected SearchAuthorElementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * Abstract so the subclass can record a dirty bit and schedule a rebind when the author changes.
   */
  public abstract void setAuthor(@Nullable Author Author);

  @Nullable
  public Author getAuthor() {
    return mAuthor;
  }

  public abstract void setCallback(@Nullable SoundInteractionListener Callback);

  @Nullable
  public SoundInteractionListener getCallback() {
    return mCallback;
  }

  @NonNull
  public static SearchAuthorElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters, which suits list rows
    // attached by an adapter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static SearchAuthorElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchAuthorElementBinding>inflateInternal(inflater, R.layout.search_author_element, root, attachToRoot, component);
  }

  @NonNull
  public static SearchAuthorElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view's layout parameters come from the layout alone.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static SearchAuthorElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchAuthorElementBinding>inflateInternal(inflater, R.layout.search_author_element, null, false, component);
  }

  public static SearchAuthorElementBinding bind(@NonNull View view) {
    // The view must be the root of an inflated search_author_element layout, because the lookup is
    // keyed on that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  public static SearchAuthorElementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the binding is resolved from the search_author_element layout id.
    return (SearchAuthorElementBinding)bind(component, view, R.layout.search_author_element);
  }
}
