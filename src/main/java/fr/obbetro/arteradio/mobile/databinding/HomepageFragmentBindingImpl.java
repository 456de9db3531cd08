/*
 * Concrete binding for homepage_fragment that keeps the views in sync with the current sound. The
 * constructor maps the view tree into 14 slots, registers the nested play button binding and
 * clears pending work with invalidateAll. Setters store a value and OR a bit into mDirtyFlags.
 * executeBindings takes and clears those bits under a lock, derives extra bits for the fallback
 * branches, then writes only the views the bits cover. The two click listeners both enter
 * _internalCallbackOnClick with a source id, which reads the callback, sound and uuid at click
 * time and forwards them to SoundInteractionListener.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.generated.callback.OnClickListener;

public class HomepageFragmentBindingImpl extends HomepageFragmentBinding implements OnClickListener.Listener {

    /**
     * Slot 1 (the sonJour container) includes play_button_big, whose binding lands in slot 9 of
     * the 14 slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"play_button_big"},
            new int[] {9},
            new int[] {R.layout.play_button_big});
        // Views that have ids but no binding expressions are given fixed slots 10 to 13 so they
        // can still be handed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.foreground, 10);
        sViewsWithIds.put(R.id.sonjour_separator, 11);
        sViewsWithIds.put(R.id.firebase_id, 12);
        sViewsWithIds.put(R.id.dynamicBlocksContainer, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Shows the series name; slot 4 has no public field and is reached only through this
     * reference.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows the episode number from the containing collection.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;

    public HomepageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array indexed by slot; the private constructor then
        // casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HomepageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (fr.obbetro.arteradio.mobile.databinding.PlayButtonBigBinding) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags leaves the views free of the markers the slot mapping read.
        this.addPlaylist.setTag(null);
        this.background.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.serieData.setTag(null);
        this.sonJour.setTag(null);
        // Registers the nested binding as observed field 0, so its changes reach onFieldChange.
        setContainedBinding(this.sonjourPlay);
        this.sonjourSubtitle.setTag(null);
        this.sonjourTitle.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback31 = new OnClickListener(this, 2);
        mCallback32 = new OnClickListener(this, 1);
        // Ensures the first executeBindings attaches listeners and fills every sound-dependent
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x100 alone is enough because every branch in
                // executeBindings tests a mask containing it.
                mDirtyFlags = 0x100L;
        }
        // The nested binding is refreshed too, since its views are part of this screen.
        sonjourPlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included play button counts as pending for the whole binding.
        if (sonjourPlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setPlaylistUuid((String) variable);
        }
        else if (7 == variableId) {
            setCurrentplaylist((fr.obbetro.arteradio.mobile.model.v2.ContentEntity) variable);
        }
        else if (8 == variableId) {
            setDefaultPlayerlist((fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist) variable);
        }
        else if (17 == variableId) {
            setHomeblockPlaylistUuid((String) variable);
        }
        else if (3 == variableId) {
            setCallback((fr.obbetro.arteradio.mobile.ui.SoundInteractionListener) variable);
        }
        else if (18 == variableId) {
            setHomeblockSonjourUuid((String) variable);
        }
        else if (42 == variableId) {
            setSound((fr.obbetro.arteradio.mobile.model.v2.ContentEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores only: no dirty bit and no rebind, and executeBindings reads no view data from this
     * field.
     */
    public void setPlaylistUuid(@Nullable String PlaylistUuid) {
        this.mPlaylistUuid = PlaylistUuid;
    }
    public void setCurrentplaylist(@Nullable fr.obbetro.arteradio.mobile.model.v2.ContentEntity Currentplaylist) {
        this.mCurrentplaylist = Currentplaylist;
    }
    public void setDefaultPlayerlist(@Nullable fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist DefaultPlayerlist) {
        this.mDefaultPlayerlist = DefaultPlayerlist;
    }
    public void setHomeblockPlaylistUuid(@Nullable String HomeblockPlaylistUuid) {
        this.mHomeblockPlaylistUuid = HomeblockPlaylistUuid;
    }
    /**
     * Bit 0x20 is not tested in executeBindings; a new callback takes effect because the click
     * handler reads mCallback when the click happens.
     */
    public void setCallback(@Nullable fr.obbetro.arteradio.mobile.ui.SoundInteractionListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Like the callback, the uuid matters only at click time, where it is passed to
     * createPlaylistFromContext.
     */
    public void setHomeblockSonjourUuid(@Nullable String HomeblockSonjourUuid) {
        this.mHomeblockSonjourUuid = HomeblockSonjourUuid;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x80 falls inside the 0x180 mask, so a new sound, or null, rewrites every
     * sound-dependent view on the next pass.
     */
    public void setSound(@Nullable fr.obbetro.arteradio.mobile.model.v2.ContentEntity Sound) {
        this.mSound = Sound;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle.
        sonjourPlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSonjourPlay((fr.obbetro.arteradio.mobile.databinding.PlayButtonBigBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSonjourPlay(fr.obbetro.arteradio.mobile.databinding.PlayButtonBigBinding SonjourPlay, int fieldId) {
        // Field id 0 means the whole nested binding changed; returning true asks the base class to
        // schedule a rebind.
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
        // Copying and zeroing under the same lock as the setters means a change made during
        // binding sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.obbetro.arteradio.mobile.ui.SoundInteractionListener callback = mCallback;
        java.lang.String homeblockSonjourUuid = mHomeblockSonjourUuid;
        fr.obbetro.arteradio.mobile.model.v2.ContentEntity sound = mSound;
        java.lang.String soundTitle = null;
        java.lang.String soundShortDescription = null;
        java.lang.String soundDescription = null;
        java.lang.String soundSerieName = null;
        fr.obbetro.arteradio.mobile.model.v2.Image soundSquaredImage = null;
        java.lang.String soundSquaredImageFinalUrl = null;
        fr.obbetro.arteradio.mobile.model.v2.Image soundMainImage = null;
        java.lang.String soundMainImageFinalUrl = null;
        fr.obbetro.arteradio.mobile.model.v2.ContainingCollection soundContainingCollection = null;
        int soundContainingCollectionRealEpisodeNumber = 0;
        boolean soundContainingCollectionNotNull = false;
        boolean soundShortDescriptionNotEmpty = false;
        boolean soundSquaredImageFinalUrlNotNull = false;
        int serieDataVisibility = 0;
        java.lang.String subtitle = null;
        java.lang.String imageUrl = null;

        // 0x180 is the sound bit plus the invalidateAll bit; either triggers a full read of the
        // sound's fields.
        if ((dirtyFlags & 0x180L) != 0) {

                if (sound != null) {
                    // read sound.title
                    soundTitle = sound.getTitle();
                    // read sound.shortDescription
                    soundShortDescription = sound.getShortDescription();
                    // read sound.serieName
                    soundSerieName = sound.getSerieName();
                    // read sound.squaredImage
                    soundSquaredImage = sound.getSquaredImage();
                    // read sound.containingCollection
                    soundContainingCollection = sound.getContainingCollection();
                }

                // read !sound.shortDescription.isEmpty()
                soundShortDescriptionNotEmpty = !((soundShortDescription) != null ? (soundShortDescription).isEmpty() : false);

                // The not-empty test above counts a null short description as not empty: null
                // gives false, negated to true, so subtitle stays null. Only a zero-length short
                // description falls back to description.
                if (soundSquaredImage != null) {
                    // read sound.squaredImage.finalUrl
                    soundSquaredImageFinalUrl = soundSquaredImage.getFinalUrl();
                }

                if (soundContainingCollection != null) {
                    // read sound.containingCollection.realEpisodeNumber
                    soundContainingCollectionRealEpisodeNumber = soundContainingCollection.getRealEpisodeNumber();
                }

                soundContainingCollectionNotNull = soundContainingCollection != null;
            // Records which branch was taken so later blocks fetch only what the chosen branch
            // needs: 0x400 when a collection exists, 0x200 when it does not.
            if((dirtyFlags & 0x180L) != 0) {
                if(soundContainingCollectionNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                soundSquaredImageFinalUrlNotNull = soundSquaredImageFinalUrl != null;
                // read sound.containingCollection != null ? View.VISIBLE : View.GONE
                serieDataVisibility = soundContainingCollectionNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
            // 0x800 marks an empty short description, which requires reading the full description
            // below.
            if((dirtyFlags & 0x180L) != 0) {
                if(soundShortDescriptionNotEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // 0x2000 marks a missing squared image URL, which requires reading the main image
            // below.
            if((dirtyFlags & 0x180L) != 0) {
                if(soundSquaredImageFinalUrlNotNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // The description is fetched only when it will be shown.
        if ((dirtyFlags & 0x800L) != 0) {

                if (sound != null) {
                    // read sound.description
                    soundDescription = sound.getDescription();
                }
        }
        // Example: a sound whose squared image is null leaves soundSquaredImageFinalUrl null, sets
        // 0x2000, and this block supplies the main image URL instead.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (sound != null) {
                    // read sound.mainImage
                    soundMainImage = sound.getMainImage();
                }

                // A null sound or null main image leaves the URL null, and that null is passed on
                // to loadImageSquare.
                if (soundMainImage != null) {
                    // read sound.mainImage.finalUrl
                    soundMainImageFinalUrl = soundMainImage.getFinalUrl();
                }
        }
        if ((dirtyFlags & 0x180L) != 0) {

                // read !sound.shortDescription.isEmpty() ? sound.shortDescription : sound.description
                subtitle = soundShortDescriptionNotEmpty ? soundShortDescription : soundDescription;
                // read sound.squaredImage.finalUrl != null ? sound.squaredImage.finalUrl : sound.mainImage.finalUrl
                imageUrl = soundSquaredImageFinalUrlNotNull ? soundSquaredImageFinalUrl : soundMainImageFinalUrl;
        }
        // Listeners are attached only on a full invalidation, normally once from the constructor.
        if ((dirtyFlags & 0x100L) != 0) {

            this.addPlaylist.setOnClickListener(mCallback31);
            this.sonjourPlay.getRoot().setOnClickListener(mCallback32);
        }
        // All views tied to the sound are written together, so a null sound clears them rather
        // than keeping stale values.
        if ((dirtyFlags & 0x180L) != 0) {

            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadImageSquare(this.background, imageUrl);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadTextAndUnderline(this.mboundView4, soundSerieName);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadTextEpisode(this.mboundView5, soundContainingCollectionRealEpisodeNumber);
            this.serieData.setVisibility(serieDataVisibility);
            // Hands the same sound to the included play button, whose own bindings use it.
            this.sonjourPlay.setSound(sound);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadHtml(this.sonjourSubtitle, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sonjourTitle, soundTitle);
        }
        // Runs the nested binding's pending work after this binding's own, on every pass.
        executeBindingsOn(sonjourPlay);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        if(sourceId == 2) {
            // localize variables for thread safety
            // callback
            fr.obbetro.arteradio.mobile.ui.SoundInteractionListener callback = mCallback;
            // sound
            fr.obbetro.arteradio.mobile.model.v2.ContentEntity sound = mSound;
            // callback != null
            boolean callback1 = (callback) != null;

            if(callback1) {

                // The sound may be null and is forwarded as is together with the clicked view.
                callback.addToPlaylist(sound, callbackArg_0);
            }
        }
        else if(sourceId == 1) {
            // localize variables for thread safety
            // homeblockSonjourUuid
            java.lang.String homeblockSonjourUuid = mHomeblockSonjourUuid;
            // callback
            fr.obbetro.arteradio.mobile.ui.SoundInteractionListener callback = mCallback;
            // sound
            fr.obbetro.arteradio.mobile.model.v2.ContentEntity sound = mSound;
            // callback != null
            boolean callback1 = (callback) != null;

            if(callback1) {

                // Passes the sound and the homeblock uuid, with null for the other two arguments.
                callback.createPlaylistFromContext(sound, null, homeblockSonjourUuid, null);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        0x1L: sonjourPlay
        0x20L: callback
        0x40L: homeblockSonjourUuid
        0x80L: sound
        0x100L: invalidateAll
        0x200L / 0x400L: sound.containingCollection is null / not null
        0x800L / 0x1000L: sound.shortDescription is empty / not empty
        0x2000L / 0x4000L: sound.squaredImage.finalUrl is null / not null
    */
}
