/*
 * Fills a podcast card from a sound and turns its three click targets into calls on the listener.
 * Setters store a variable, OR in its dirty bit under a lock, notify the property and request a
 * rebind. executeBindings then takes and clears the bits and computes text, visibility and image
 * values only when the sound changed or a full rebind is pending. It pushes those values into the
 * views and the included play button. Click listeners are attached once on a full rebind.
 * _internalCallbackOnClick reads the listener, sound and context at click time, so changing those
 * variables needs no rebind for clicks to see them.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.model.v2.ContainingCollection;
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity;
import fr.obbetro.arteradio.mobile.model.v2.Image;

public class PodcastCardBindingImpl extends PodcastCardBinding implements fr.obbetro.arteradio.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots: the included play_button sits at slot 10 inside the LinearLayout
        // at slot 2, and slots 0 to 9 are views found through their layout tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, 
            new String[] {"play_button"},
            new int[] {10},
            new int[] {R.layout.play_button});
        // No view in this layout is looked up by id, so every slot is filled from tags during
        // mapping.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback36;

    public PodcastCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the eleven-slot array, which the
        // private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PodcastCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (fr.obbetro.arteradio.mobile.databinding.PlayButtonBinding) bindings[10]
            , (android.widget.ImageView) bindings[1]
            );
        // Clearing each bound view's tag removes the marker used while mapping, so the view's tag
        // is free for other uses.
        this.addPlaylist.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setContainedBinding(this.playButton);
        this.podcastImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 2);
        mCallback38 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 3);
        mCallback36 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 1);
        // Runs last so that every field and listener exists before the first full rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full rebind; it replaces all other bits because it implies every
                // expression and the listener wiring.
                mDirtyFlags = 0x10L;
        }
        playButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending play button rebind also counts, so the card only reports itself settled once
        // the child is settled too.
        if (playButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 3, 42 and 16 select the callback, sound and context setters; any other id
        // returns false and changes nothing.
        if (3 == variableId) {
            setCallback((fr.obbetro.arteradio.mobile.ui.SoundInteractionListener) variable);
        }
        else if (42 == variableId) {
            setSound((fr.obbetro.arteradio.mobile.model.v2.ContentEntity) variable);
        }
        else if (16 == variableId) {
            setHomeBlockContext((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable fr.obbetro.arteradio.mobile.ui.SoundInteractionListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 triggers a rebind pass, but no view expression reads the callback; clicks
            // pick up the new value directly from the field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setSound(@Nullable fr.obbetro.arteradio.mobile.model.v2.ContentEntity Sound) {
        this.mSound = Sound;
        synchronized(this) {
            // Bit 0x4 combined with the full-rebind bit forms the 0x14 mask that guards every
            // sound-derived view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setHomeBlockContext(@Nullable java.lang.String HomeBlockContext) {
        this.mHomeBlockContext = HomeBlockContext;
        synchronized(this) {
            // Like the callback bit, 0x8 affects no view; the context is read only when the play
            // button is clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        playButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayButton((fr.obbetro.arteradio.mobile.databinding.PlayButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayButton(fr.obbetro.arteradio.mobile.databinding.PlayButtonBinding PlayButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A change reported by the play button at field 0 sets bit 0x1, which only
                        // causes the child's bindings to run again.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock keeps a setter called from another thread
            // during binding from losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.obbetro.arteradio.mobile.ui.SoundInteractionListener callback = mCallback;
        ContentEntity sound = mSound;
        java.lang.String homeBlockContext = mHomeBlockContext;

        ContainingCollection containingCollectionSound = null;
        java.lang.String soundTitle = null;
        java.lang.String soundShortDescription = null;
        Image soundSquaredImage = null;
        java.lang.String authorsNameSound = null;
        boolean soundShortDescriptionIsEmpty = false;
        java.lang.String soundSquaredImageFinalUrl = null;
        int containingCollectionSoundRealEpisodeNumber = 0;
        boolean containingCollectionSoundNotNull = false;
        boolean authorsNameSoundNotNull = false;
        boolean shortDescriptionNotEmpty = false;
        boolean soundSquaredImageFinalUrlNotNull = false;
        int containingCollectionVisibility = 0;
        int authorsNameVisibility = 0;
        java.lang.String soundDescription = null;
        java.lang.String containingCollectionSoundTitle = null;
        Image soundMainImage = null;
        java.lang.String soundMainImageFinalUrl = null;
        java.lang.String collectionText = null;
        java.lang.String descriptionText = null;
        java.lang.String imageUrl = null;

        // sound changed or full rebind
        if ((dirtyFlags & 0x14L) != 0) {

                // With a null sound every derived value keeps its default: null strings, episode
                // number 0 and false for the empty check.
                if (sound != null) {
                    soundTitle = sound.getTitle();
                    soundShortDescription = sound.getShortDescription();
                    soundSquaredImage = sound.getSquaredImage();
                    containingCollectionSound = sound.getContainingCollection();
                    authorsNameSound = sound.getAuthorsName();
                }

                if (soundShortDescription != null) {
                    // A null short description never reaches isEmpty, so the empty flag stays
                    // false and the description counts as present.
                    soundShortDescriptionIsEmpty = soundShortDescription.isEmpty();
                }
                if (soundSquaredImage != null) {
                    soundSquaredImageFinalUrl = soundSquaredImage.getFinalUrl();
                }
                if (containingCollectionSound != null) {
                    containingCollectionSoundRealEpisodeNumber = containingCollectionSound.getRealEpisodeNumber();
                }
                // The branch bits set below say which fallback value is needed, so only that
                // branch's getter runs later.
                containingCollectionSoundNotNull = (containingCollectionSound) != (null);
                authorsNameSoundNotNull = (authorsNameSound) != (null);
                if ((dirtyFlags & 0x14L) != 0) {
                    if (containingCollectionSoundNotNull) {
                            // A collection exists, so 0x400 asks for its title below; 0x20 and
                            // 0x200 on the other side select the string resource instead.
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if (authorsNameSoundNotNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // Example: a short description of "" gives isEmpty true and notEmpty false, so
                // 0x800 is set and the full description is fetched below.
                shortDescriptionNotEmpty = !(soundShortDescriptionIsEmpty);
                soundSquaredImageFinalUrlNotNull = (soundSquaredImageFinalUrl) != (null);
                // A missing collection hides both the separator view and the episode text; a
                // missing author name hides the author line.
                containingCollectionVisibility = containingCollectionSoundNotNull ? View.VISIBLE : View.GONE;
                authorsNameVisibility = authorsNameSoundNotNull ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x14L) != 0) {
                    if (shortDescriptionNotEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if (soundSquaredImageFinalUrlNotNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
        }
        // no short description: fall back to the full description
        if ((dirtyFlags & 0x800L) != 0) {

                if (sound != null) {
                    // Runs only when the short description is empty, so getDescription is skipped
                    // when the short one is used.
                    soundDescription = sound.getDescription();
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {

                if (containingCollectionSound != null) {
                    containingCollectionSoundTitle = containingCollectionSound.getTitle();
                }
        }
        // no squared image: fall back to the main image
        if ((dirtyFlags & 0x2000L) != 0) {

                if (sound != null) {
                    // Runs only when the squared image or its URL is null. Example: a sound with
                    // no squared image loads its main image URL, and a null main image leaves
                    // imageUrl null.
                    soundMainImage = sound.getMainImage();
                }

                if (soundMainImage != null) {
                    soundMainImageFinalUrl = soundMainImage.getFinalUrl();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // Without a collection the label falls back to the profils string resource read
                // through the TextView's resources.
                collectionText = containingCollectionSoundNotNull ? containingCollectionSoundTitle : this.mboundView4.getResources().getString(R.string.profils);
                descriptionText = shortDescriptionNotEmpty ? soundShortDescription : soundDescription;
                imageUrl = soundSquaredImageFinalUrlNotNull ? soundSquaredImageFinalUrl : soundMainImageFinalUrl;
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are wired only on a full rebind because they never change; each one
            // forwards to the same dispatcher with its own source id.
            this.addPlaylist.setOnClickListener(mCallback38);
            this.mboundView0.setOnClickListener(mCallback36);
            this.playButton.getRoot().setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, collectionText);
            this.mboundView5.setVisibility(containingCollectionVisibility);
            this.mboundView6.setVisibility(containingCollectionVisibility);
            // The episode number is 0 when there is no collection; the view is hidden in that case
            // by the visibility set just above.
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadTextEpisode(this.mboundView6, containingCollectionSoundRealEpisodeNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, soundTitle);
            this.mboundView8.setVisibility(authorsNameVisibility);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadTextAuthor(this.mboundView8, sound);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadHtml(this.mboundView9, descriptionText);
            // The whole sound, or null, goes to the play button, which renders it on the
            // executeBindingsOn call below.
            this.playButton.setSound(sound);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadImage(this.podcastImage, imageUrl);
        }
        // Runs on every pass, even when only the callback or the context changed, so the play
        // button's own pending work is never left behind.
        executeBindingsOn(playButton);
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        int baseSourceId = sourceId;
        // The fields are read at click time rather than captured at bind time, so a listener or
        // sound set after binding is the one used.
        fr.obbetro.arteradio.mobile.ui.SoundInteractionListener nullableSoundInteractionListener = mCallback;
        java.lang.String nullableString = mHomeBlockContext;
        boolean callbackNullable = false;
        ContentEntity sound = mSound;
        boolean callbackNullable1 = false;
        boolean callbackNullable2 = false;

        switch (baseSourceId) {
            // card clicked
            case (1): {
                callbackNullable = (nullableSoundInteractionListener) != (null);
                if (callbackNullable) {
                    // The clicked view is passed along with the sound, for example to anchor a
                    // transition on the card.
                    nullableSoundInteractionListener.openDetailSwipe(sound, callbackArg_0);
                }
                break;
            }

            // play button clicked
            case (2): {
                callbackNullable1 = (nullableSoundInteractionListener) != (null);
                if (callbackNullable1) {
                    // Only the sound and the context string are passed; the other two arguments
                    // are null, and a null context is passed through unchanged.
                    nullableSoundInteractionListener.createPlaylistFromContext(sound, null, nullableString, null);
                }
                break;
            }

            // add-to-playlist clicked
            case (3): {
                callbackNullable2 = (nullableSoundInteractionListener) != (null);
                if (callbackNullable2) {
                    // Receives the add-to-playlist image as its view, and nothing happens while no
                    // listener is set.
                    nullableSoundInteractionListener.addToPlaylist(sound, callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 playButton, 0x2 callback, 0x4 sound, 0x8 homeBlockContext, 0x10 full rebind;
    // higher bits mark which branch of each conditional expression is needed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
