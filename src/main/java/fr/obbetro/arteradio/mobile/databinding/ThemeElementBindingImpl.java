/*
 * Binds one theme tile from a ThesaurusEntry and a ThemeInteractionListener. Each setter stores
 * its value, sets its bit in mDirtyFlags and requests a rebind. executeBindings then takes the
 * flags and refreshes only the views their bits cover. The theme bit refreshes image, label and
 * count. The full-rebind bit 0x8 does the same and also attaches the click listener, whose handler
 * reads the current theme and callback when a click arrives. imageSrc is stored but drives no
 * view.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one theme tile: the theme image into media, its label and its sound count, and sends a
 * click on the tile to the callback.
 */
public class ThemeElementBindingImpl extends ThemeElementBinding implements fr.obbetro.arteradio.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public ThemeElementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views: the root tile (0), media (1), the label (2) and the count (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ThemeElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. media is the only view the base class
        // exposes; the label and count views stay private to this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.media.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only bit 0x8, not every bit. 0x8 & 0x9 is nonzero, so
                // the theme views still refresh, and 0x8 also attaches the click listener.
                mDirtyFlags = 0x8L;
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
        // Any unlisted id returns false and stores nothing. A value of the wrong type for a listed
        // id throws ClassCastException from its cast.
        boolean variableSet = true;
        // 47: theme, 20: imageSrc, 3: callback
        if (47 == variableId) {
            setTheme((fr.obbetro.arteradio.mobile.model.v2.ThesaurusEntry) variable);
        }
        else if (20 == variableId) {
            setImageSrc((android.graphics.drawable.Drawable) variable);
        }
        else if (3 == variableId) {
            setCallback((fr.obbetro.arteradio.mobile.ui.ThemeInteractionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable fr.obbetro.arteradio.mobile.model.v2.ThesaurusEntry Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            // Bit 0x1 marks the theme as changed. The next pass tests it against 0x9, so a theme
            // change refreshes the three views but does not reattach the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setImageSrc(@Nullable android.graphics.drawable.Drawable ImageSrc) {
        // Only stored: no view reads it.
        this.mImageSrc = ImageSrc;
    }
    @Override
    public void setCallback(@Nullable fr.obbetro.arteradio.mobile.ui.ThemeInteractionListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No check in executeBindings tests bit 0x4. The click handler reads mCallback when
            // the click fires, so storing the callback already takes effect.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String themeLabel = null;
        java.lang.Integer themeSoundNumber = null;
        java.lang.String themeImageResourceUrl = null;
        // The theme is read once into a local, so all three reads in this pass come from the same
        // entry.
        fr.obbetro.arteradio.mobile.model.v2.ThesaurusEntry theme = mTheme;

        if ((dirtyFlags & 0x9L) != 0) {

                // With a null theme all three values stay null, and they are still handed to the
                // view adapters below.
                if (theme != null) {
                    // read theme.label
                    themeLabel = theme.getLabel();
                    // read theme.soundNumber
                    themeSoundNumber = theme.getSoundNumber();
                    // read theme.imageResourceUrl
                    themeImageResourceUrl = theme.getImageResourceUrl();
                }
        }
        // The listener is attached on a full rebind only; the click reads the fields when it fires.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Image and count go through the app's own adapters, the label through the standard
            // TextView adapter. All three run together whenever bit 0x1 or 0x8 was set.
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadImageUrlRoundedCorner(this.media, themeImageResourceUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, themeLabel);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadTextParenthesis(this.mboundView3, themeSoundNumber);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // theme
        fr.obbetro.arteradio.mobile.model.v2.ThesaurusEntry theme = mTheme;
        // callback
        fr.obbetro.arteradio.mobile.ui.ThemeInteractionListener callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;

        // A null callback makes the click do nothing. A null theme is still passed on to
        // openTheme. sourceId is not checked, since this binding builds one listener, with id 1.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {

            callback.openTheme(theme);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): imageSrc
        flag 2 (0x4L): callback
        flag 3 (0x8L): null
    flag mapping end*/
}
