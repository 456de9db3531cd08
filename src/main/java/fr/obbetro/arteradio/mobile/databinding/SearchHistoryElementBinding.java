/*
 * Declares the loupe icon and title views of the search_history_element layout, with the bindable
 * search term and SearchInteractionListener. It also offers static entry points that inflate or
 * bind that layout. The views are final and set once by a concrete subclass's constructor. The two
 * variables change through abstract setters that subclass implements, and the getters return them
 * as stored. Overloads without a component pass DataBindingUtil.getDefaultComponent() and end in
 * inflateInternal or bind with R.layout.search_history_element.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.ui.SearchInteractionListener;

public abstract class SearchHistoryElementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loupe;

  @NonNull
  public final TextView title;

  /**
   * Past search text; the implementation shows it in title and sends it back to the listener on a
   * tap.
   */
  @Bindable
  protected String mSearchTerm;

  @Bindable
  protected SearchInteractionListener mCallback;

  protected SearchHistoryElementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView loupe, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loupe = loupe;
    this.title = title;
  }

  /**
   * Implementations store the term and schedule a rebind of the title.
   */
  public abstract void setSearchTerm(@Nullable String SearchTerm);

  @Nullable
  public String getSearchTerm() {
    return mSearchTerm;
  }

  public abstract void setCallback(@Nullable SearchInteractionListener Callback);

  @Nullable
  public SearchInteractionListener getCallback() {
    return mCallback;
  }

  @NonNull
  public static SearchHistoryElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHistoryElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the root comes back detached.
    return (SearchHistoryElementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_history_element, null, false, component);
  }

  @NonNull
  public static SearchHistoryElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHistoryElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SearchHistoryElementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_history_element, root, attachToRoot, component);
  }

  @NonNull
  public static SearchHistoryElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHistoryElementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view as R.layout.search_history_element and casts the result to this type.
    return (SearchHistoryElementBinding)bind(component, view, R.layout.search_history_element);
  }
}
