/*
 * Wires the option modal's three option rows to a SoundInteractionListener. Setting the listener
 * or the sound stores it, sets a dirty bit and requests a rebind. executeBindings acts only on the
 * full-refresh bit 0x4, which attaches the three click listeners. Each tap is then routed by id
 * through _internalCallbackOnClick, which reads mAddplaylistcallback and mSound at that moment and
 * calls openBluetoothSettings, share or addDownload.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.obbetro.arteradio.mobile.generated.callback.OnClickListener;

public class OptionModalBindingImpl extends OptionModalBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts, so there is no include table.
        sIncludes = null;
        // The cancel and close views have ids but no binding expressions; they take slots 4 and 5
        // after the four tagged views in 0–3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.cancel_options, 4);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.close_modal, 5);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback33;

    public OptionModalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0–3 hold the tagged views and 4–5 the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OptionModalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means that nothing is observed, which is why onFieldChange
        // always returns false. Slot 0 is the root bottomMenu, 1 downloadOptions, 2 airOptions and
        // 3 shareOptions.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Only the four tagged views have their lookup tags cleared; the id-only views keep
        // theirs.
        this.airOptions.setTag(null);
        this.bottomMenu.setTag(null);
        this.downloadOptions.setTag(null);
        this.shareOptions.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 2);
        mCallback35 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 3);
        mCallback33 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and the only one executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unmatched variable id returns false and leaves the binding unchanged.
        if (1 == variableId) {
            setAddplaylistcallback((fr.obbetro.arteradio.mobile.ui.SoundInteractionListener) variable);
        }
        else if (42 == variableId) {
            setSound((fr.obbetro.arteradio.mobile.model.v2.ContentEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddplaylistcallback(@Nullable fr.obbetro.arteradio.mobile.ui.SoundInteractionListener Addplaylistcallback) {
        this.mAddplaylistcallback = Addplaylistcallback;
        synchronized(this) {
            // Bit 0x1 is set, but executeBindings tests only 0x4. The listener is read when a row
            // is tapped, so no view depends on it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSound(@Nullable fr.obbetro.arteradio.mobile.model.v2.ContentEntity Sound) {
        this.mSound = Sound;
        synchronized(this) {
            // Bit 0x2 for the sound is also untested by executeBindings; share and addDownload
            // read mSound at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a bit set by a concurrent setter
        // is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.obbetro.arteradio.mobile.ui.SoundInteractionListener addplaylistcallback = mAddplaylistcallback;
        fr.obbetro.arteradio.mobile.model.v2.ContentEntity sound = mSound;
        // On a full refresh the three click listeners are attached; later setter calls do not
        // reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.airOptions.setOnClickListener(mCallback34);
            this.downloadOptions.setOnClickListener(mCallback33);
            this.shareOptions.setOnClickListener(mCallback35);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // addplaylistcallback
                fr.obbetro.arteradio.mobile.ui.SoundInteractionListener addplaylistcallback = mAddplaylistcallback;
                // addplaylistcallback != null
                boolean addplaylistcallbackJavaLangObjectNull = false;



                addplaylistcallbackJavaLangObjectNull = (addplaylistcallback) != (null);
                // With no listener set, tapping the air row does nothing.
                if (addplaylistcallbackJavaLangObjectNull) {


                    addplaylistcallback.openBluetoothSettings();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // addplaylistcallback != null
                boolean addplaylistcallbackJavaLangObjectNull = false;
                // addplaylistcallback
                fr.obbetro.arteradio.mobile.ui.SoundInteractionListener addplaylistcallback = mAddplaylistcallback;
                // sound
                fr.obbetro.arteradio.mobile.model.v2.ContentEntity sound = mSound;



                addplaylistcallbackJavaLangObjectNull = (addplaylistcallback) != (null);
                // Only the listener is checked; mSound is passed to share as it is, even when it
                // is null.
                if (addplaylistcallbackJavaLangObjectNull) {


                    addplaylistcallback.share(sound, callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // sound
                fr.obbetro.arteradio.mobile.model.v2.ContentEntity sound = mSound;
                // addplaylistcallback
                fr.obbetro.arteradio.mobile.ui.SoundInteractionListener addplaylistcallback = mAddplaylistcallback;
                // addplaylistcallback != null
                boolean addplaylistcallbackJavaLangObjectNull = false;



                addplaylistcallbackJavaLangObjectNull = (addplaylistcallback) != (null);
                // As with share, only the listener must be non-null; the current sound, null or
                // not, goes to addDownload with the tapped view.
                if (addplaylistcallbackJavaLangObjectNull) {


                    addplaylistcallback.addDownload(sound, callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
