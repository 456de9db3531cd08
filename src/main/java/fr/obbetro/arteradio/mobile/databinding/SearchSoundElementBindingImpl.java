/*
 * Fills a search sound row from a ContentEntity: title, series name, episode number, duration
 * text, a rounded image and an inline progress bar whose visibility follows a flag. The setters
 * record change bits (0x1 playing, 0x4 show progress, 0x8 sound, 0x10 full refresh) and request a
 * rebind. executeBindings takes and clears those bits, adds internal bits (0x20 or 0x40 for
 * visibility, 0x80 or 0x100 for the image source), and updates each view only when one of its
 * inputs changed. setCallback only stores the callback and does not trigger a rebind.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.R;

public class SearchSoundElementBindingImpl extends SearchSoundElementBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views get fixed slots 7 to 13. Slots 0 to 6 are bound views: root, image, series,
     * episode, title, duration and the bound progress bar. That gives 14 slots in all.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.play_layout, 7);
        sViewsWithIds.put(R.id.play, 8);
        sViewsWithIds.put(R.id.play_button, 9);
        sViewsWithIds.put(R.id.progress_loader_inpage, 10);
        sViewsWithIds.put(R.id.unlike_button, 11);
        sViewsWithIds.put(R.id.delete_zone, 12);
        sViewsWithIds.put(R.id.delete, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mContainer;
    @NonNull
    private final android.widget.ProgressBar mProgressLoaderInpage;
    /**
     * -1L marks everything dirty. The constructor's invalidateAll then sets it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public SearchSoundElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SearchSoundElementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            );
        this.duration.setTag(null);
        this.episode.setTag(null);
        this.image.setTag(null);
        this.mContainer = (android.widget.RelativeLayout) bindings[0];
        this.mContainer.setTag(null);
        // Slot 6 is the progress bar that binding updates. It is separate from the public
        // progressLoaderInpage field, which holds slot 10.
        this.mProgressLoaderInpage = (android.widget.ProgressBar) bindings[6];
        this.mProgressLoaderInpage.setTag(null);
        this.serie.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Maps the variable ids (24 playing, 3 callback, 41 show progress, 42 sound) to the typed
        // setters. Any other id returns false.
        if (24 == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setCallback((fr.obbetro.arteradio.mobile.ui.SoundInteractionListener) variable);
        }
        else if (41 == variableId) {
            setShowProgress((java.lang.Boolean) variable);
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
    public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable fr.obbetro.arteradio.mobile.ui.SoundInteractionListener Callback) {
        // Stores only: no dirty bit and no rebind. Nothing in executeBindings reads the callback.
        this.mCallback = Callback;
    }

    @Override
    public void setShowProgress(@Nullable java.lang.Boolean ShowProgress) {
        this.mShowProgress = ShowProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setSound(@Nullable fr.obbetro.arteradio.mobile.model.v2.ContentEntity Sound) {
        this.mSound = Sound;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPlaying = mIsPlaying;
        java.lang.Boolean showProgress = mShowProgress;
        fr.obbetro.arteradio.mobile.model.v2.ContentEntity sound = mSound;
        boolean isPlayingBoolean = false;
        java.lang.String soundUuid = null;
        int soundDurationInSeconds = 0;
        java.lang.String soundTitle = null;
        fr.obbetro.arteradio.mobile.model.v2.Image soundMainImage = null;
        java.lang.String soundMainImageFinalUrl = null;
        fr.obbetro.arteradio.mobile.model.v2.ContainingCollection soundContainingCollection = null;
        int soundContainingCollectionRealEpisodeNumber = 0;
        java.lang.String soundSerieName = null;
        int soundCurrentProgress = 0;
        boolean soundMainImageFinalUrlJavaLangObjectNull = false;
        int showProgressVisibility = 0;
        fr.obbetro.arteradio.mobile.model.v2.Image soundSquaredImage = null;
        java.lang.String soundSquaredImageFinalUrl = null;
        java.lang.String imageUrl = null;

        // 0x19 is playing, sound and full refresh. The duration text depends on the playing state
        // as well as the sound's uuid and length, so a change to the playing flag alone re-reads
        // those two values. A null isPlaying unboxes to false.
        if ((dirtyFlags & 0x19L) != 0) {
            isPlayingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying);
            if (sound != null) {
                soundUuid = sound.getUuid();
                soundDurationInSeconds = sound.getDurationInSeconds();
            }
            // 0x18 is sound or full refresh. The rest of the sound's fields are read only then, so
            // a change to the playing flag alone leaves them at their defaults and their views are
            // not touched.
            if ((dirtyFlags & 0x18L) != 0) {
                if (sound != null) {
                    soundTitle = sound.getTitle();
                    soundMainImage = sound.getMainImage();
                    soundContainingCollection = sound.getContainingCollection();
                    soundSerieName = sound.getSerieName();
                    soundCurrentProgress = sound.getCurrentProgress();
                }
                if (soundMainImage != null) {
                    soundMainImageFinalUrl = soundMainImage.getFinalUrl();
                }
                if (soundContainingCollection != null) {
                    soundContainingCollectionRealEpisodeNumber = soundContainingCollection.getRealEpisodeNumber();
                }
                // This row prefers the main image and falls back to the squared one, the reverse
                // of the series row. A true value here means the main image has no URL.
                soundMainImageFinalUrlJavaLangObjectNull = (soundMainImageFinalUrl) == (null);
                if ((dirtyFlags & 0x18L) != 0) {
                    if (soundMainImageFinalUrlJavaLangObjectNull) {
                        // 0x100 sends the squared-image lookup below. 0x80 marks that the main
                        // image URL is used as is.
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null showProgress unboxes to false, which hides the bar with GONE so it takes no
            // space.
            boolean showProgressBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showProgress);
            if ((dirtyFlags & 0x14L) != 0) {
                if (showProgressBoolean) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            showProgressVisibility = showProgressBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // the squared image is only read when the main image has no url
        if ((dirtyFlags & 0x100L) != 0) {
            if (sound != null) {
                soundSquaredImage = sound.getSquaredImage();
            }
            if (soundSquaredImage != null) {
                soundSquaredImageFinalUrl = soundSquaredImage.getFinalUrl();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // If neither image has a URL, imageUrl stays null and is still passed to
            // loadImageAllRounded.
            imageUrl = soundMainImageFinalUrlJavaLangObjectNull ? soundSquaredImageFinalUrl : soundMainImageFinalUrl;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs for any change to the sound or the playing flag. The helper receives the
            // duration in seconds, the uuid and whether playback is active.
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadTextDurationM_S_search(this.duration, soundDurationInSeconds, soundUuid, isPlayingBoolean);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadTextEpisodeSmall(this.episode, soundContainingCollectionRealEpisodeNumber);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadImageAllRounded(this.image, imageUrl);
            // The maximum is set before the progress because ProgressBar clamps progress to its
            // current maximum. For example, a 300 second sound with current progress 120 shows 40
            // percent. A null sound leaves both values at 0.
            this.mProgressLoaderInpage.setMax(soundDurationInSeconds);
            this.mProgressLoaderInpage.setProgress(soundCurrentProgress);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadTextAndUnderline(this.serie, soundSerieName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, soundTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Only a show-progress change or a full refresh (mask 0x14) updates visibility.
            // Changing the sound alone keeps the current visibility.
            this.mProgressLoaderInpage.setVisibility(showProgressVisibility);
        }
    }
}
