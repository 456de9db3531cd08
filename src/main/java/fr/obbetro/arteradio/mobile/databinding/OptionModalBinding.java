/*
 * Declares the binding type for the option_modal layout. It holds six views as public final fields
 * set by the constructor and two bindable values, a SoundInteractionListener and a ContentEntity,
 * with plain getters. The setters are abstract, so a subclass supplies the dirty tracking. Every
 * static inflate and bind factory resolves to R.layout.option_modal, and the overloads without a
 * component fill in DataBindingUtil's default component.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity;
import fr.obbetro.arteradio.mobile.ui.SoundInteractionListener;

public abstract class OptionModalBinding extends ViewDataBinding {

    @Bindable
    protected SoundInteractionListener mAddplaylistcallback;

    @Bindable
    protected ContentEntity mSound;

    public final LinearLayout airOptions;
    public final LinearLayout bottomMenu;
    public final LinearLayout cancelOptions;
    public final TextView closeModal;
    public final LinearLayout downloadOptions;
    public final LinearLayout shareOptions;

    /**
     * The views arrive already looked up and cast by a subclass; this constructor only stores
     * them.
     */
    protected OptionModalBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout airOptions,
            LinearLayout bottomMenu, LinearLayout cancelOptions, TextView closeModal,
            LinearLayout downloadOptions, LinearLayout shareOptions) {
        // _localFieldCount sets how many observable fields the base class tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.airOptions = airOptions;
        this.bottomMenu = bottomMenu;
        this.cancelOptions = cancelOptions;
        this.closeModal = closeModal;
        this.downloadOptions = downloadOptions;
        this.shareOptions = shareOptions;
    }

    public abstract void setAddplaylistcallback(SoundInteractionListener AddplaylistCallback);

    public SoundInteractionListener getAddplaylistcallback() {
        return mAddplaylistcallback;
    }

    public abstract void setSound(ContentEntity Sound);

    public ContentEntity getSound() {
        return mSound;
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root; root may also supply layout
     * parameters.
     */
    public static OptionModalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OptionModalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<OptionModalBinding>inflateInternal(inflater, R.layout.option_modal, root, attachToRoot, component);
    }
    public static OptionModalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OptionModalBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<OptionModalBinding>inflateInternal(inflater, R.layout.option_modal, null, false, component);
    }
    public static OptionModalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OptionModalBinding bind(View view, Object component) {
        // The cast assumes that the view was inflated from option_modal.
        return (OptionModalBinding)bind(component, view, R.layout.option_modal);
    }
}
