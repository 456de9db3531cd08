/*
 * Binds a player screen layout to one ContentEntity and one SoundInteractionListener, and passes
 * both on to an included option_modal binding. Each setter stores its value, sets a bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later snapshots and
 * clears those bits, then refreshes only the views whose inputs changed. Bits 0x1, 0x2, 0x4 and
 * 0x8 mark an option menu change, a new sound, a new callback and a full invalidation; bits 0x10
 * to 0x80 are set during a pass to record which side of a null test was taken. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindingsOn keep the included binding in step
 * with this one.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity;

public class PlayerFragmentBindingImpl extends PlayerFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 25 slots. Slot 8, the option container, includes option_modal, and
        // that binding is stored in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(8, 
            new String[] {"option_modal"},
            new int[] {9},
            new int[] {fr.obbetro.arteradio.mobile.R.layout.option_modal});
        // Views referenced only by id fill slots 10 to 24. The lower slots hold the root, the
        // views the bindings write to, the option container and the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.close_button, 10);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.interactions, 11);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.bookmark, 12);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.play_seekbar, 13);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.timer, 14);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.player_actions, 15);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.previous, 16);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.back15, 17);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.progress_loader, 18);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.play_button, 19);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.forward30, 20);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.next, 21);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.play_speed, 22);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.options, 23);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.goto_playlist, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The image in slot 1 receives a blurred, rounded, transparent copy of the sound's artwork.
     * The view in slot 4 follows the same visibility rule as seriePos.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.view.View mboundView4;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and returns the 25-slot array that the private constructor
     * consumes.
     */
    public PlayerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private PlayerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the one observed field is the included option menu,
        // which setContainedBinding registers below.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[8]
            , (fr.obbetro.arteradio.mobile.databinding.OptionModalBinding) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            );
        // Each bound view's tag is cleared once its slot has been captured from the mapped array.
        this.duration.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.optionContainer.setTag(null);
        // Registers the included binding so that its changes arrive in onFieldChange with local
        // field id 0.
        setContainedBinding(this.optionMenu);
        this.playerImage.setTag(null);
        this.seriePos.setTag(null);
        this.serieTitle.setTag(null);
        this.soundTitle.setTag(null);
        setRootTag(root);
        // Replaces the starting value of mDirtyFlags with the full-invalidation bit and cascades
        // to the option menu, so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR: bit 0x8 alone is enough, because the masks 0xa and 0xc
        // that guard the sound and callback blocks both include it.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Cascades so the option menu also redraws fully on the next pass.
        optionMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending while either this binding or the included one still has unapplied
        // bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (optionMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id from generic callers: 42 goes to setSound and 1 to
        // setAddplaylistcallback. Any other id returns false so the caller knows nothing was set,
        // and a value of the wrong type throws at the cast.
        if (42 == variableId) {
            setSound((ContentEntity) variable);
        }
        else if (1 == variableId) {
            setAddplaylistcallback((fr.obbetro.arteradio.mobile.ui.SoundInteractionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSound(@Nullable ContentEntity Sound) {
        // Stores the sound, marks bit 0x2, notifies listeners of id 42 and schedules a pass that
        // rereads every sound-derived value.
        this.mSound = Sound;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setAddplaylistcallback(@Nullable fr.obbetro.arteradio.mobile.ui.SoundInteractionListener Addplaylistcallback) {
        // Follows the same pattern with bit 0x4. The listener is used here only by handing it to
        // the option menu.
        this.mAddplaylistcallback = Addplaylistcallback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding receives the same owner, so both bindings observe under one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        optionMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the option menu, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeOptionMenu((fr.obbetro.arteradio.mobile.databinding.OptionModalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOptionMenu(fr.obbetro.arteradio.mobile.databinding.OptionModalBinding OptionMenu, int fieldId) {
        // Field id 0 means the whole included binding changed. It sets bit 0x1, which no view
        // block here tests, but returning true still leads to a pass in which executeBindingsOn
        // refreshes the option menu.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means setters that run during this pass set
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields to locals lets the whole pass work on one pair of values, even if a
        // setter replaces the fields meanwhile.
        fr.obbetro.arteradio.mobile.model.v2.ContentEntity sound = mSound;
        fr.obbetro.arteradio.mobile.ui.SoundInteractionListener addplaylistcallback = mAddplaylistcallback;
        // read sound.title
        java.lang.String soundGetTitle = null;
        // read sound.containingCollection
        fr.obbetro.arteradio.mobile.model.v2.ContainingCollection soundGetContainingCollection = null;
        // read sound.durationInSeconds
        int soundGetDurationInSeconds = 0;
        // read sound.squaredImage.finalUrl
        java.lang.String soundSquaredImageFinalUrl = null;
        // read sound.containingCollection.realEpisodeNumber
        int soundContainingCollectionRealEpisodeNumber = 0;
        // read sound.containingCollection != null ? VISIBLE : GONE
        int soundContainingCollectionVisibility = 0;
        // read sound.squaredImage.finalUrl != null
        boolean soundSquaredImageFinalUrlJavaLangObjectNull = false;

        // Mask 0xa covers a new sound or a full invalidation. With a null sound every read keeps
        // its default: title, url and collection stay null and the duration stays 0.
        if ((dirtyFlags & 0xaL) != 0) {
                    // read sound.squaredImage
                    fr.obbetro.arteradio.mobile.model.v2.Image soundGetSquaredImage = null;

                if (sound != null) {
                    soundGetTitle = sound.getTitle();
                    soundGetSquaredImage = sound.getSquaredImage();
                    soundGetContainingCollection = sound.getContainingCollection();
                    soundGetDurationInSeconds = sound.getDurationInSeconds();
                }

                    if (soundGetSquaredImage != null) {
                        // read sound.squaredImage.finalUrl
                        soundSquaredImageFinalUrl = soundGetSquaredImage.getFinalUrl();
                    }
                    if (soundGetContainingCollection != null) {
                        // read sound.containingCollection.realEpisodeNumber
                        soundContainingCollectionRealEpisodeNumber = soundGetContainingCollection.getRealEpisodeNumber();
                    }

                    boolean soundContainingCollectionJavaLangObjectNull = (soundGetContainingCollection) != (null);
                    if(soundContainingCollectionJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                    soundSquaredImageFinalUrlJavaLangObjectNull = (soundSquaredImageFinalUrl) != (null);
                    // A sound with a null containingCollection gets GONE for both series views,
                    // keeps episode number 0 and passes null to loadTextSerieTitle.
                    soundContainingCollectionVisibility = ((soundContainingCollectionJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0xaL) != 0) {
                    // Bit 0x40, meaning no squared url, is what makes the next block fetch the
                    // main image instead.
                    if(soundSquaredImageFinalUrlJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }

        java.lang.String mainImageFinalUrl = null;

        // the main image is only read when the squared image has no url
        if ((dirtyFlags & 0x40L) != 0) {
                fr.obbetro.arteradio.mobile.model.v2.Image soundGetMainImage = null;
                if (sound != null) {
                    // read sound.mainImage
                    soundGetMainImage = sound.getMainImage();
                }
                if (soundGetMainImage != null) {
                    // read sound.mainImage.finalUrl
                    mainImageFinalUrl = soundGetMainImage.getFinalUrl();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The squared url wins when present; otherwise mainImageFinalUrl keeps the value read
            // above. Example: with no squared image and a main url u, both image views get u; with
            // a squared url s and a main url u, both get s and u is never read.
            if(soundSquaredImageFinalUrlJavaLangObjectNull) {
                    mainImageFinalUrl = soundSquaredImageFinalUrl;
            }

            // Every view tied to the sound is rewritten together, including the option menu's
            // sound, so a new sound does not leave old text, artwork or visibility behind.
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadTextDurationM_S(this.duration, soundGetDurationInSeconds);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadImageBlurredRoundedTransparent(this.mboundView1, mainImageFinalUrl);
            this.mboundView4.setVisibility(soundContainingCollectionVisibility);
            this.optionMenu.setSound(sound);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadImageAllRounded(this.playerImage, mainImageFinalUrl);
            this.seriePos.setVisibility(soundContainingCollectionVisibility);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadTextEpisode(this.seriePos, soundContainingCollectionRealEpisodeNumber);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadTextSerieTitle(this.serieTitle, soundGetContainingCollection);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.soundTitle, soundGetTitle);
        }
        // Mask 0xc covers a new callback or a full invalidation; either one hands the listener to
        // the option menu.
        if ((dirtyFlags & 0xcL) != 0) {
            this.optionMenu.setAddplaylistcallback(addplaylistcallback);
        }
        // This runs after the option menu's setters, so their changes apply in this same pass. It
        // also runs when only bit 0x1 was set.
        executeBindingsOn(optionMenu);
    }
}
