/*
 * Binds a ContentEntity and a SoundInteractionListener to the bookmarks_card layout, whose root
 * view is the podcastImage ImageView. Setters record a dirty bit and request a rebind.
 * executeBindings then loads the rounded image from the squared image URL, falls back to the main
 * image URL, and attaches the click listener only on a full invalidation. Clicks arrive through
 * mCallback1 at _internalCallbackOnClick, which reads the current sound and callback fields at
 * that moment, so a new callback takes effect without any rebind.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BookmarksCardBindingImpl extends BookmarksCardBinding implements fr.obbetro.arteradio.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor with source id 1; it routes each click back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public BookmarksCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BookmarksCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        // The root view is the image itself, taken from bindings[0]; its mapping tag is cleared
        // once it has been captured.
        this.podcastImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind, the only case in which the click listener is set.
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
        // 3 is the binding id of "callback", 42 that of "sound"
        if (3 == variableId) {
            setCallback((fr.obbetro.arteradio.mobile.ui.SoundInteractionListener) variable);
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
    public void setCallback(@Nullable fr.obbetro.arteradio.mobile.ui.SoundInteractionListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings tests just 0x6, 0x8 and 0x4, so a new
            // callback alone neither reloads the image nor resets the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSound(@Nullable fr.obbetro.arteradio.mobile.model.v2.ContentEntity Sound) {
        this.mSound = Sound;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so a new sound makes the next executeBindings
            // reload the image.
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called during binding
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.obbetro.arteradio.mobile.ui.SoundInteractionListener callback = mCallback;
        fr.obbetro.arteradio.mobile.model.v2.ContentEntity sound = mSound;
        java.lang.String contentEntitySoundImageFinalUrl = null;
        boolean contentEntitySoundSquaredImageFinalUrlNull = false;
        java.lang.String contentEntitySoundSquaredImageFinalUrl = null;
        fr.obbetro.arteradio.mobile.model.v2.Image contentEntitySoundSquaredImage = null;
        java.lang.String contentEntitySoundMainImageFinalUrl = null;
        fr.obbetro.arteradio.mobile.model.v2.Image contentEntitySoundMainImage = null;

        // Runs when sound changed or on a full rebind. For example, after setSound alone
        // dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so the image URL is recomputed.
        if ((dirtyFlags & 0x6L) != 0) {

                if (sound != null) {
                    // read sound.squaredImage
                    contentEntitySoundSquaredImage = sound.getSquaredImage();
                }

                if (contentEntitySoundSquaredImage != null) {
                    // read sound.squaredImage.finalUrl
                    contentEntitySoundSquaredImageFinalUrl = contentEntitySoundSquaredImage.getFinalUrl();
                }

                // read sound.squaredImage.finalUrl != null
                contentEntitySoundSquaredImageFinalUrlNull = (contentEntitySoundSquaredImageFinalUrl) != (null);
            // Bits 0x10 and 0x8 exist only in this local copy: 0x10 when a squared URL is present,
            // and 0x8 when it is null, in which case the main image must be read.
            if((dirtyFlags & 0x6L) != 0) {
                if(contentEntitySoundSquaredImageFinalUrlNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // The main image is read only in the fallback case; with a null sound both reads are
        // skipped and the URL stays null.
        if ((dirtyFlags & 0x8L) != 0) {

                if (sound != null) {
                    // read sound.mainImage
                    contentEntitySoundMainImage = sound.getMainImage();
                }

                if (contentEntitySoundMainImage != null) {
                    // read sound.mainImage.finalUrl
                    contentEntitySoundMainImageFinalUrl = contentEntitySoundMainImage.getFinalUrl();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // read sound.squaredImage.finalUrl != null ? sound.squaredImage.finalUrl : sound.mainImage.finalUrl
                contentEntitySoundImageFinalUrl = ((contentEntitySoundSquaredImageFinalUrlNull) ? (contentEntitySoundSquaredImageFinalUrl) : (contentEntitySoundMainImageFinalUrl));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Receives null when sound is null or neither image has a URL.
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadImageAllRounded(this.podcastImage, contentEntitySoundImageFinalUrl);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback1 never changes, so it is attached only on a full rebind, such as the one
            // the constructor requests.
            this.podcastImage.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // sound
        fr.obbetro.arteradio.mobile.model.v2.ContentEntity sound = mSound;
        // callback
        fr.obbetro.arteradio.mobile.ui.SoundInteractionListener callback = mCallback;



        // A click with no callback set does nothing; sound is passed as is, even when it is null.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {



            callback.openDetailSwipe(sound, callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): sound
        flag 2 (0x4L): null
    flag mapping end*/
}
