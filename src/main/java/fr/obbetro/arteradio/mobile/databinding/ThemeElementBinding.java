/*
 * Declares the bindable state and the single image view of the theme_element layout: a drawable, a
 * thesaurus entry and a theme interaction listener. Setters are abstract so a subclass decides how
 * a change reaches the view, and getters return the stored fields directly. Static inflate and
 * bind methods create or attach a binding for theme_element, falling back to the default component
 * when none is passed.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.model.v2.ThesaurusEntry;
import fr.obbetro.arteradio.mobile.ui.ThemeInteractionListener;

public abstract class ThemeElementBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected Drawable mImageSrc;
    @Bindable
    protected ThesaurusEntry mTheme;
    @Bindable
    protected ThemeInteractionListener mCallback;
    // views
    @NonNull
    public final ImageView media;

    /**
     * Only the media image view is held; the local field count is forwarded unchanged to the base
     * binding.
     */
    protected ThemeElementBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView media) {
        super(_bindingComponent, _root, _localFieldCount);
        this.media = media;
    }
    public abstract void setImageSrc(@Nullable Drawable ImageSrc);
    @Nullable
    public Drawable getImageSrc() {
        return mImageSrc;
    }
    public abstract void setTheme(@Nullable ThesaurusEntry Theme);
    @Nullable
    public ThesaurusEntry getTheme() {
        return mTheme;
    }
    public abstract void setCallback(@Nullable ThemeInteractionListener Callback);
    @Nullable
    public ThemeInteractionListener getCallback() {
        return mCallback;
    }
    @NonNull
    public static ThemeElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ThemeElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ThemeElementBinding>inflateInternal(inflater, R.layout.theme_element, root, attachToRoot, component);
    }
    @NonNull
    public static ThemeElementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ThemeElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent: the root is null and attachToRoot is false, so the caller
        // adds the view itself.
        return ViewDataBinding.<ThemeElementBinding>inflateInternal(inflater, R.layout.theme_element, null, false, component);
    }
    public static ThemeElementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ThemeElementBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from theme_element; the cast assumes the returned
        // binding is of this type.
        return (ThemeElementBinding)bind(component, view, R.layout.theme_element);
    }
}
