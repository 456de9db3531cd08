/*
 * Binds a subscription card showing a serie's title, rounded image and an unread-count bullet.
 * Setters store the callback (bit 0x1), serie (0x2) or unread count (0x4) and request a rebind;
 * invalidateAll uses 0x8. executeBindings updates only the view groups whose inputs changed: title
 * and image on 0xa, the bullet on 0xc, and the single image click listener on 0x8. A click on the
 * image opens the serie detail through the current callback.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity;
import fr.obbetro.arteradio.mobile.model.v2.Image;
import fr.obbetro.arteradio.mobile.ui.BindingUtilsKt;
import fr.obbetro.arteradio.mobile.ui.SoundInteractionListener;

public class SubsCardBindingImpl extends SubsCardBinding implements fr.obbetro.arteradio.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image container is the one view found by its id, and it fills slot 4 of the five
        // slots mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imagecontainer, 4);
    }
    // views
    @NonNull
    private final TextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback15;

    public SubsCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 container, 1 image, 2 bullet, 3 title text, 4 image container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SubsCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[1]
            );
        this.bullet.setTag(null);
        this.container.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.podcastImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x8, which every block in executeBindings
        // tests, so the first pass fills all views and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Ids 3, 38 and 49 select callback, serie and unread; an unknown id returns false and
        // leaves every field unchanged.
        if (3 == variableId) {
            setCallback((SoundInteractionListener) variable);
        }
        else if (38 == variableId) {
            setSerie((ContentEntity) variable);
        }
        else if (49 == variableId) {
            setUnread((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable SoundInteractionListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setSerie(@Nullable ContentEntity Serie) {
        this.mSerie = Serie;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setUnread(@Nullable Integer Unread) {
        // A new count only sets bit 0x4, so the next pass refreshes the bullet without reloading
        // the title or image.
        this.mUnread = Unread;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets setters running during the pass
            // queue another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentEntity serie = mSerie;
        Integer unread = mUnread;
        String serieTitle = null;
        Image serieSquaredImage = null;
        String serieSquaredImageFinalUrl = null;
        boolean serieSquaredImageFinalUrlNotNull = false;
        Image serieMainImage = null;
        String serieMainImageFinalUrl = null;
        String imageUrl = null;
        int unreadInt = 0;
        String unreadString = null;
        boolean unreadIsZero = true;
        int bulletVisibility = 0;

        // Bits 0x40 and 0x80 are added to the local copy only; 0x40 gates the read of the main
        // image, so it is fetched only when the squared image has no final URL.
        if ((dirtyFlags & 0xaL) != 0) {

                if (serie != null) {
                    // read serie.title
                    serieTitle = serie.getTitle();
                    // read serie.squaredImage
                    serieSquaredImage = serie.getSquaredImage();
                }

                if (serieSquaredImage != null) {
                    // read serie.squaredImage.finalUrl
                    serieSquaredImageFinalUrl = serieSquaredImage.getFinalUrl();
                }
                serieSquaredImageFinalUrlNotNull = serieSquaredImageFinalUrl != null;

                if(serieSquaredImageFinalUrlNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // safeUnbox turns a null count into 0, so a null unread hides the bullet and sets
                // its text to "0"; a count of 3 gives text "3" and a visible bullet. The values 8
                // and 0 below are View.GONE and View.VISIBLE.
                unreadInt = ViewDataBinding.safeUnbox(unread);
                unreadString = String.valueOf(unreadInt);
                unreadIsZero = unreadInt == 0;
                if(unreadIsZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // the bullet is hidden when nothing is unread
                bulletVisibility = ((unreadIsZero) ? (8) : (0));
        }
        // batch finished

        if ((dirtyFlags & 0x40L) != 0) {

                if (serie != null) {
                    // read serie.mainImage
                    serieMainImage = serie.getMainImage();
                }
                if (serieMainImage != null) {
                    // read serie.mainImage.finalUrl
                    serieMainImageFinalUrl = serieMainImage.getFinalUrl();
                }
        }
        // When the serie is null, title and both image URLs stay null, so the title and image are
        // set from null.
        if ((dirtyFlags & 0xaL) != 0) {

                // the main image is the fallback when there is no squared image
                imageUrl = ((serieSquaredImageFinalUrlNotNull) ? (serieSquaredImageFinalUrl) : (serieMainImageFinalUrl));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.bullet.setVisibility(bulletVisibility);
            TextViewBindingAdapter.setText(this.bullet, unreadString);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView3, serieTitle);
            BindingUtilsKt.loadImageAllRounded(this.podcastImage, imageUrl);
        }
        // The listener is attached only on a full invalidation; it reads the serie and callback at
        // click time, so later setters need no rebinding of it.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.podcastImage.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // serie
        fr.obbetro.arteradio.mobile.model.v2.ContentEntity serie = mSerie;
        // callback
        fr.obbetro.arteradio.mobile.ui.SoundInteractionListener callback = mCallback;
        // serie != null
        boolean serieJavaLangObjectNull = false;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        // The source id is not consulted because podcastImage has the only listener; the click is
        // dropped unless both callback and serie are set.
        serieJavaLangObjectNull = (serie) != (null);
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            if (serieJavaLangObjectNull) {


                callback.openSerieDetailFull(serie.getUuid());
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local count 0), so no field change causes a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
