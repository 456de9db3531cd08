/*
 * Binds one playlist row: a sound's title, artwork and read marker, plus controls whose visibility
 * depends on showInteraction and iscurrent. Setters store their value, set a bit in mDirtyFlags
 * (0x1 for showInteraction, 0x4 for iscurrent, 0x8 for sound, 0x10 for a full invalidation) and
 * request a rebind. executeBindings snapshots and clears the bits, derives the values and writes
 * only the views whose inputs changed. Bits from 0x20 to 0x4000 are set during a pass to record
 * which side of a boolean or null test was taken.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity;

public class PlaylistElementBindingImpl extends PlaylistElementBinding {

    /**
     * There are no included layouts. Views found by id take slots 6 to 8 of the 9-slot array, and
     * the rest are located by binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.burger_layout, 6);
        sViewsWithIds.put(R.id.delete_zone, 7);
        sViewsWithIds.put(R.id.delete, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The view in slot 3 is shown only for sounds whose read flag is false.
     */
    @NonNull
    private final android.view.View mboundView3;

    public PlaylistElementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PlaylistElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.burger.setTag(null);
        this.deleteCheckbox.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with bit 0x10, so the first pass
        // fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of masks 0x15, 0x14 and 0x18, so on its own it reruns every
                // view block.
                mDirtyFlags = 0x10L;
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
        // Ids 40, 3, 26 and 42 route to the four setters. Any other id returns false, and a value
        // of the wrong type throws at the cast.
        if (40 == variableId) {
            setShowInteraction((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setCallback((fr.obbetro.arteradio.mobile.ui.SoundInteractionListener) variable);
        }
        else if (26 == variableId) {
            setIscurrent((java.lang.Boolean) variable);
        }
        else if (42 == variableId) {
            setSound((ContentEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowInteraction(@Nullable Boolean ShowInteraction) {
        this.mShowInteraction = ShowInteraction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable fr.obbetro.arteradio.mobile.ui.SoundInteractionListener Callback) {
        // Only stores the listener: no dirty bit, notification or rebind follows, and
        // executeBindings never reads it.
        this.mCallback = Callback;
    }
    @Override
    public void setIscurrent(@Nullable Boolean Iscurrent) {
        // Bit 0x4 feeds both the title colour and the visibility of the burger and the checkbox.
        this.mIscurrent = Iscurrent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setSound(@Nullable ContentEntity Sound) {
        this.mSound = Sound;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock lets setters that run during this pass mark
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showInteraction = mShowInteraction;
        java.lang.Boolean iscurrent = mIscurrent;
        fr.obbetro.arteradio.mobile.model.v2.ContentEntity sound = mSound;
        // read !showInteraction
        boolean showInteractionNegation = false;
        // read iscurrent ? @color/arte_orange : @color/text_light
        int iscurrentAndroidColorOrangeColorTextLightColor = 0;
        // read sound.title
        java.lang.String titleCombined = null;
        // read sound.squaredImage.finalUrl
        java.lang.String imageFinalUrl = null;
        // read sound.squaredImage.finalUrl != null
        boolean imageFinalUrlNotNull = false;
        // read sound.read ? View.GONE : View.VISIBLE
        int readViewGONEViewVISIBLE = 0;
        // read iscurrent ? View.GONE : View.VISIBLE, overridden by !showInteraction
        int showInteractionViewGONEViewVISIBLE = 0;
        // read sound.mainImage.finalUrl
        java.lang.String mainImageFinalUrl = null;
        java.lang.String imageUrl = null;

        // Mask 0x15 reruns on a change to showInteraction, a change to iscurrent or a full
        // invalidation. safeUnbox turns null into false, so a null showInteraction counts as
        // hidden and sets 0x400. Only a true value sets 0x200, which enables the iscurrent
        // visibility block further down.
        if ((dirtyFlags & 0x15L) != 0) {
                    showInteractionNegation = !androidx.databinding.ViewDataBinding.safeUnbox(showInteraction);
                if(showInteractionNegation) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                    boolean iscurrentUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(iscurrent);
                // Bits 0x100/0x80 and 0x4000/0x2000 only record which branch was taken; the values
                // actually used come straight from iscurrentUnboxed.
                if((dirtyFlags & 0x200L) != 0) {
                    if(iscurrentUnboxed) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(iscurrentUnboxed) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // The colour is resolved through the title view: orange for the current row and
                // light text otherwise, with a null iscurrent treated as false.
                if (iscurrentUnboxed) {
                        // read @color/arte_orange
                        iscurrentAndroidColorOrangeColorTextLightColor = getColorFromResource(title, R.color.arte_orange);
                }
                else {
                        // read @color/text_light
                        iscurrentAndroidColorOrangeColorTextLightColor = getColorFromResource(title, R.color.text_light);
                }
        }
        // With a null sound, read stays false so the marker shows, and the title and both urls
        // stay null.
        if ((dirtyFlags & 0x18L) != 0) {
                fr.obbetro.arteradio.mobile.model.v2.Image imageSquared_image = null;
                boolean read = false;
                if (sound != null) {
                    // read sound.title
                    titleCombined = sound.getTitle();
                    // read sound.squaredImage
                    imageSquared_image = sound.getSquaredImage();
                    // read sound.read
                    read = sound.getRead();
                }
                if(read) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if (imageSquared_image != null) {
                    // read sound.squaredImage.finalUrl
                    imageFinalUrl = imageSquared_image.getFinalUrl();
                }
                readViewGONEViewVISIBLE = ((read) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                imageFinalUrlNotNull = imageFinalUrl != null;
                if((dirtyFlags & 0x18L) != 0) {
                    if(imageFinalUrlNotNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }
        // This block is reached only when showInteraction is true. Example: with iscurrent false
        // the controls are VISIBLE, and with iscurrent true they are GONE.
        if ((dirtyFlags & 0x200L) != 0) {
                    boolean iscurrentUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(iscurrent);
                if(iscurrentUnboxed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(iscurrentUnboxed) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read iscurrent ? View.GONE : View.VISIBLE
                    showInteractionViewGONEViewVISIBLE = ((iscurrentUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // the main image is only read when the squared image has no url
        if ((dirtyFlags & 0x800L) != 0) {
                fr.obbetro.arteradio.mobile.model.v2.Image imageMain_image = null;
                if (sound != null) {
                    // read sound.mainImage
                    imageMain_image = sound.getMainImage();
                }
                if (imageMain_image != null) {
                    // read sound.mainImage.finalUrl
                    mainImageFinalUrl = imageMain_image.getFinalUrl();
                }
        }
        // A false or null showInteraction forces GONE whatever iscurrent says, overriding the
        // value from the block above.
        if ((dirtyFlags & 0x15L) != 0) {
                if(showInteractionNegation) {
                        showInteractionViewGONEViewVISIBLE = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // The squared artwork url is used first. The main image url, read only under bit
                // 0x800, is the fallback, and imageUrl stays null when the sound has neither.
                imageUrl = ((imageFinalUrlNotNull) ? (imageFinalUrl) : (mainImageFinalUrl));
        }

        if ((dirtyFlags & 0x15L) != 0) {

            this.burger.setVisibility(showInteractionViewGONEViewVISIBLE);
            this.deleteCheckbox.setVisibility(showInteractionViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The title also becomes the delete checkbox's description, so both change together
            // with the sound.
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadDeleteCheckboxDescription(this.deleteCheckbox, titleCombined);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadImageAllRounded(this.image, imageUrl);
            this.mboundView3.setVisibility(readViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleCombined);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The colour is rewritten only on an iscurrent change or a full invalidation, never on
            // a sound change alone.
            this.title.setTextColor(iscurrentAndroidColorOrangeColorTextLightColor);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change can request a pass.
        return false;
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
