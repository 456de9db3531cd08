/*
 * Binds an episode card to a ContentEntity sound, a SoundInteractionListener callback and a
 * home-block context string, and routes three click sources to that callback. Each setter stores
 * its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under a lock, derives the image URL, description text and author-prefix
 * visibility only when the sound bit or the all bit is set, and pushes them into the views and the
 * included play button. The click listeners built in the constructor carry source ids 1 to 3,
 * which _internalCallbackOnClick switches on, reading the current fields at click time.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.generated.callback.OnClickListener;

public class EpisodeCardBindingImpl extends EpisodeCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots; slot 2 is the LinearLayout that holds the play_button include,
        // whose binding is placed in slot 7 of the array mapBindings returns.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"play_button"},
            new int[] {7},
            new int[] {R.layout.play_button});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public EpisodeCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 8 entries indexed by slot,
        // which the private constructor casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EpisodeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, which onFieldChange maps to the play
        // button; bindings[3] becomes addPlaylist and bindings[7] becomes playButton.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (fr.obbetro.arteradio.mobile.databinding.PlayButtonBinding) bindings[7]
            );
        this.addPlaylist.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Registers the included play button binding as a child of this one; invalidateAll,
        // hasPendingBindings and executeBindings below also reach into it.
        setContainedBinding(this.playButton);
        setRootTag(root);
        // listeners
        mCallback8 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 1);
        mCallback10 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 3);
        mCallback9 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 2);
        // Sets the all bit so the first pass attaches listeners and fills every view even if no
        // variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x10 falls inside both the 0x10 listener test and the
                // 0x14 sound test, so one bit triggers all work in executeBindings.
                mDirtyFlags = 0x10L;
        }
        // The play button keeps its own dirty state, so a full invalidation must be passed down to
        // it separately.
        playButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own bit is set or the included play button still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (playButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and change nothing; for example id 42 with a ContentEntity
        // calls setSound, while a value of the wrong type for a known id fails in the cast.
        boolean variableSet = true;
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
            // Bit 0x2 is never tested in executeBindings, so a new callback redoes no view work;
            // clicks read mCallback when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        // requestRebind schedules executeBindings rather than running it now, so several setters
        // in a row lead to one pass.
        super.requestRebind();
    }
    public void setSound(@Nullable fr.obbetro.arteradio.mobile.model.v2.ContentEntity Sound) {
        this.mSound = Sound;
        synchronized(this) {
            // Bit 0x4 is part of the 0x14 mask, so a new sound recomputes the title, image, author
            // prefix and description.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setHomeBlockContext(@Nullable java.lang.String HomeBlockContext) {
        this.mHomeBlockContext = HomeBlockContext;
        synchronized(this) {
            // Bit 0x8 is never tested in executeBindings; homeBlockContext is only read when the
            // play button is clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included play button the same lifecycle owner as this binding.
        this.playButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the play button, is observed; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePlayButton((fr.obbetro.arteradio.mobile.databinding.PlayButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayButton(fr.obbetro.arteradio.mobile.databinding.PlayButtonBinding PlayButton, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the whole child as changed; setting 0x1 keeps hasPendingBindings
            // true, and returning true tells the base class a rebind is needed.
            case 0: {
                synchronized(this) {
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
            // Snapshot and clear under the lock so a setter running during this pass sets its bit
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.obbetro.arteradio.mobile.ui.SoundInteractionListener callback = mCallback;
        fr.obbetro.arteradio.mobile.model.v2.ContentEntity sound = mSound;
        java.lang.String homeBlockContext = mHomeBlockContext;
        java.lang.String soundTitle = null;
        java.lang.String soundShortDescription = null;
        fr.obbetro.arteradio.mobile.model.v2.Image squaredImage = null;
        int authorPrefixVISIBLEGONE = 0;
        fr.obbetro.arteradio.mobile.model.v2.Image mainImage = null;
        java.lang.String soundImageUrl = null;
        java.lang.String soundDescription = null;
        boolean soundAuthorsNull = false;
        java.lang.String soundMainImageUrl = null;
        java.lang.String soundSquaredImageFinalUrl = null;
        boolean javaLangStringSoundImageUrl = false;
        boolean soundShortDescriptionIsEmpty = false;
        java.util.List<fr.obbetro.arteradio.mobile.model.v2.Author> soundAuthors = null;

        // Mask 0x14 covers the sound bit (0x4) and the all bit (0x10).
        if ((dirtyFlags & 0x14L) != 0) {



                // With a null sound the title, short description, authors and squared image all
                // stay null.
                if (sound != null) {
                    // read sound.title
                    soundTitle = sound.getTitle();
                    // read sound.shortDescription
                    soundShortDescription = sound.getShortDescription();
                    // read sound.authors
                    soundAuthors = sound.getAuthors();
                    // read sound.squaredImage
                    squaredImage = sound.getSquaredImage();
                }


                // read sound.shortDescription.empty
                soundShortDescriptionIsEmpty = soundShortDescription != null ? soundShortDescription.isEmpty() : false;
                // read sound.authors != null
                soundAuthorsNull = (soundAuthors) != (null);
            // These branches add derived bits 0x20 to 0x400 to the local copy only; they choose
            // which fallback values get read further down.
            if((dirtyFlags & 0x14L) != 0) {
                if(soundAuthorsNull) {
                        dirtyFlags |= 0x40L;
                        // The author prefix is shown whenever the authors list is non-null, even
                        // if that list is empty.
                        authorPrefixVISIBLEGONE = android.view.View.VISIBLE;
                }
                else {
                        dirtyFlags |= 0x20L;
                        authorPrefixVISIBLEGONE = android.view.View.GONE;
                }
            }


                if (squaredImage != null) {
                    // read squaredImage.finalUrl
                    soundSquaredImageFinalUrl = squaredImage.getFinalUrl();
                }


                // read squaredImage.finalUrl != null
                javaLangStringSoundImageUrl = (soundSquaredImageFinalUrl) != (null);
            if((dirtyFlags & 0x14L) != 0) {
                // Only an empty, non-null short description sets 0x80, which makes the full
                // description get read below.
                if(!soundShortDescriptionIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                // A null squared-image URL sets 0x200, which makes the main image URL get read
                // below.
                if(javaLangStringSoundImageUrl) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

        }

        // Example: shortDescription is "" and description is "Long text", so 0x80 is set here and
        // soundDescription ends up as "Long text".
        if (((dirtyFlags & 0x80L) != 0)) {

                if (sound != null) {
                    // read sound.description
                    soundDescription = sound.getDescription();
                }
        }
        // Example: the squared image has no finalUrl, so the main image's finalUrl is used; if the
        // main image is also null, the URL stays null.
        if (((dirtyFlags & 0x200L) != 0)) {

                if (sound != null) {
                    // read sound.mainImage
                    mainImage = sound.getMainImage();
                }


                if (mainImage != null) {
                    // read mainImage.finalUrl
                    soundMainImageUrl = mainImage.getFinalUrl();
                }
        }

        if (((dirtyFlags & 0x14L) != 0)) {



                // read (squaredImage.finalUrl != null) ? (squaredImage.finalUrl) : (mainImage.finalUrl)
                soundImageUrl = javaLangStringSoundImageUrl ? soundSquaredImageFinalUrl : soundMainImageUrl;
                // read (!sound.shortDescription.empty) ? (sound.shortDescription) : (sound.description)
                soundDescription = !soundShortDescriptionIsEmpty ? soundShortDescription : soundDescription;
        }
        // Listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.addPlaylist.setOnClickListener(mCallback10);
            this.mboundView0.setOnClickListener(mCallback8);
            this.playButton.getRoot().setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadImage(this.mboundView1, soundImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, soundTitle);
            this.mboundView5.setVisibility(authorPrefixVISIBLEGONE);
            // Visibility is set from the authors check first; loadAuthorPrefix then receives the
            // whole sound, which may be null.
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadAuthorPrefix(this.mboundView5, sound);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadHtml(this.mboundView6, soundDescription);
            // Hands the sound to the play button; executeBindingsOn then runs the child's pending
            // work in this same pass.
            this.playButton.setSound(sound);
        }
        executeBindingsOn(playButton);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // sound
                fr.obbetro.arteradio.mobile.model.v2.ContentEntity sound = mSound;
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                fr.obbetro.arteradio.mobile.ui.SoundInteractionListener callback = mCallback;



                // A null callback makes the click do nothing; a null sound is passed on as it is.
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.openDetailSwipe(sound, callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // sound
                fr.obbetro.arteradio.mobile.model.v2.ContentEntity sound = mSound;
                // homeBlockContext
                java.lang.String homeBlockContext = mHomeBlockContext;
                // callback
                fr.obbetro.arteradio.mobile.ui.SoundInteractionListener callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // sound.containingCollection
                fr.obbetro.arteradio.mobile.model.v2.ContainingCollection soundContainingCollection = null;
                // sound != null
                boolean soundJavaLangObjectNull = false;
                // sound.containingCollection != null
                boolean soundContainingCollectionJavaLangObjectNull = false;
                // (callback != null) && (sound != null)
                boolean callbackJavaLangObjectNullSoundJavaLangObjectNull = false;



                callbackJavaLangObjectNull = (callback) != (null);
                soundJavaLangObjectNull = (sound) != (null);
                // The play click needs both a callback and a sound; if either is null, nothing
                // happens.
                callbackJavaLangObjectNullSoundJavaLangObjectNull = (callbackJavaLangObjectNull) && (soundJavaLangObjectNull);
                if (callbackJavaLangObjectNullSoundJavaLangObjectNull) {


                    if (sound != null) {
                        // read sound.containingCollection
                        soundContainingCollection = sound.getContainingCollection();
                    }


                    soundContainingCollectionJavaLangObjectNull = (soundContainingCollection) != (null);
                    // The containing collection's uuid is passed when there is a collection, null
                    // otherwise; the last argument is null in both calls.
                    if (soundContainingCollectionJavaLangObjectNull) {

                        if (soundContainingCollection != null) {
                            // read sound.containingCollection.uuid
                            java.lang.String soundContainingCollectionUuid = soundContainingCollection.getUuid();


                            callback.createPlaylistFromContext(sound, soundContainingCollectionUuid, homeBlockContext, null);
                        }
                    }
                    else {

                        callback.createPlaylistFromContext(sound, null, homeBlockContext, null);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // sound
                fr.obbetro.arteradio.mobile.model.v2.ContentEntity sound = mSound;
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                fr.obbetro.arteradio.mobile.ui.SoundInteractionListener callback = mCallback;



                callbackJavaLangObjectNull = (callback) != (null);
                // Same rule as the card click: the callback must be non-null, while the sound may
                // be null.
                if (callbackJavaLangObjectNull) {


                    callback.addToPlaylist(sound, callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playButton
        flag 1 (0x2L): callback
        flag 2 (0x4L): sound
        flag 3 (0x8L): homeBlockContext
        flag 4 (0x10L): all (invalidateAll)
        flag 5 (0x20L): sound.authors == null
        flag 6 (0x40L): sound.authors != null
        flag 7 (0x80L): sound.shortDescription.empty
        flag 8 (0x100L): !sound.shortDescription.empty
        flag 9 (0x200L): squaredImage.finalUrl == null
        flag 10 (0x400L): squaredImage.finalUrl != null
    flag mapping end*/
}
