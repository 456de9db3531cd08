/*
 * Fills a series card from a ContentEntity: title, description, image and play state, plus three
 * click targets. Each setter stores its value, sets a bit in mDirtyFlags and calls requestRebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. The three click listeners created in the constructor all call _internalCallbackOnClick
 * with a source id, and that method reads the current listener and series at click time.
 * mDirtyFlags is shared between setters and the rebind, and after construction it is touched only
 * inside synchronized(this).
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SerieCardBindingImpl extends SerieCardBinding implements fr.obbetro.arteradio.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because this layout includes no other layouts and registers no extra id-only
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * mboundView2 to mboundView6 have no public fields; each index suffix matches its slot in the
     * mapped array, for example mboundView5 is bindings[5].
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on: mCallback23 is
     * 1, mCallback24 is 2 and mCallback25 is 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    /**
     * mapBindings collects the root's eight bound views into an array with slots 0 to 7 before the
     * private constructor reads them.
     */
    public SerieCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SerieCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is also why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (fr.obbetro.arteradio.mobile.ui.customcomponents.SubscribeView) bindings[7]
            );
        // Each view's tag is cleared once the view is held in a field.
        this.frameLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.podcastImage.setTag(null);
        this.subscribe.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback25 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 3);
        mCallback23 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 1);
        mCallback24 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 2);
        // The first rebind must attach the click listeners. invalidateAll replaces the all-ones
        // initial value of mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone selects every branch in executeBindings,
                // because the masks 0xd and 0xc both contain it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including 0x2, which changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by id to the typed setter; 24, 3 and 38 are the ids the setters pass to
        // notifyPropertyChanged. Any other id returns false and changes nothing, and a value of
        // the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (24 == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setCallback((fr.obbetro.arteradio.mobile.ui.SoundInteractionListener) variable);
        }
        else if (38 == variableId) {
            setSerie((fr.obbetro.arteradio.mobile.model.v2.ContentEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            // 0x1 is only in mask 0xd. Setting isPlaying alone therefore re-runs just the two
            // play-state updates and skips the title, text and image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setCallback(@Nullable fr.obbetro.arteradio.mobile.ui.SoundInteractionListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // 0x2 is in no mask that executeBindings tests, because the click listeners read
            // mCallback when clicked, so a new callback needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setSerie(@Nullable fr.obbetro.arteradio.mobile.model.v2.ContentEntity Serie) {
        this.mSerie = Serie;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xc, so a new series refreshes every data-driven view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during the rebind sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading each variable once gives the whole pass one consistent snapshot.
        java.lang.Boolean isPlaying = mIsPlaying;
        fr.obbetro.arteradio.mobile.ui.SoundInteractionListener callback = mCallback;
        fr.obbetro.arteradio.mobile.model.v2.ContentEntity serie = mSerie;
        java.lang.String serieUuid = null;
        java.lang.String serieTitle = null;
        fr.obbetro.arteradio.mobile.model.v2.Image imageSerieSquared = null;
        fr.obbetro.arteradio.mobile.model.v2.Image imageSerieMain = null;
        java.lang.String imageUrlStoryMain = null;
        java.lang.String imageUrlSquared = null;
        java.lang.String description = null;
        java.lang.String serieShortDescription = null;
        boolean booleanSerieShortDescriptionIsEmpty = false;
        boolean hasSquaredImageUrl = false;
        boolean notShortDescriptionIsEmpty = false;
        boolean isPlayingValue = false;
        java.lang.String shortDescriptionText = null;
        java.lang.String imageUrlFinal = null;

        // 0xd means isPlaying, serie or a full invalidation changed. Inside it, 0xc narrows to
        // serie or a full invalidation for values that do not depend on isPlaying.
        if ((dirtyFlags & 0xdL) != 0) {



                // read isPlaying, null counts as false
                isPlayingValue = safeUnbox(isPlaying);
                if (serie != null) {
                    // read serie.uuid
                    serieUuid = serie.getUuid();
                }
            if ((dirtyFlags & 0xcL) != 0) {



                    if (serie != null) {
                        // read serie.title
                        serieTitle = serie.getTitle();
                        // read serie.squaredImage
                        imageSerieSquared = serie.getSquaredImage();
                        // read serie.shortDescription
                        serieShortDescription = serie.getShortDescription();
                    }


                    if (imageSerieSquared != null) {
                        // read serie.squaredImage.finalUrl
                        imageUrlSquared = imageSerieSquared.getFinalUrl();
                    }


                    // read serie.shortDescription.isEmpty()
                    booleanSerieShortDescriptionIsEmpty = serieShortDescription != null ? serieShortDescription.isEmpty() : false;
                    // read serie.squaredImage.finalUrl != null
                    hasSquaredImageUrl = imageUrlSquared != null;
                    // read !serie.shortDescription.isEmpty()
                    notShortDescriptionIsEmpty = !booleanSerieShortDescriptionIsEmpty;
                // These bits go only into the local copy and choose which fallback to read below:
                // 0x10 reads the main image, 0x40 reads the full description. Example: with a null
                // squared URL and a short description of "", both 0x10 and 0x40 are set, so both
                // fallbacks are fetched.
                if(hasSquaredImageUrl) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
                // A null short description counts as not empty, so it is passed through as null
                // and the full description is not read.
                if(notShortDescriptionIsEmpty) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // The main image is read only when the squared URL is missing.
        if ((dirtyFlags & 0x10L) != 0) {

                if (serie != null) {
                    // read serie.mainImage
                    imageSerieMain = serie.getMainImage();
                }
                if (imageSerieMain != null) {
                    // read serie.mainImage.finalUrl
                    imageUrlStoryMain = imageSerieMain.getFinalUrl();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (serie != null) {
                    // read serie.description
                    description = serie.getDescription();
                }
        }
        // When serie is null every input stays null, so the title, text and image adapters all
        // receive null.
        if ((dirtyFlags & 0xcL) != 0) {

            // read !serie.shortDescription.isEmpty() ? serie.shortDescription : serie.description
            shortDescriptionText = ((notShortDescriptionIsEmpty) ? (serieShortDescription) : (description));
            // read serie.squaredImage.finalUrl != null ? serie.squaredImage.finalUrl : serie.mainImage.finalUrl
            imageUrlFinal = ((hasSquaredImageUrl) ? (imageUrlSquared) : (imageUrlStoryMain));
        }
        // Click listeners never change, so they are attached only on a full invalidation, which is
        // once after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.frameLayout.setOnClickListener(mCallback23);
            this.mboundView4.setOnClickListener(mCallback24);
            this.subscribe.setOnClickListener(mCallback25);
        }
        // Title, description and image are applied only when the series changed or everything was
        // invalidated.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, serieTitle);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadHtml(this.mboundView3, shortDescriptionText);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadImageAllRounded(this.podcastImage, imageUrlFinal);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both play views get the series uuid together with the flag, so they can relate the
            // play state to this particular series.
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.updateSerieImageView(this.mboundView5, serieUuid, isPlayingValue);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.updateSeriePlayButton(this.mboundView6, serieUuid, isPlayingValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback != null & serie != null
        boolean serieJavaLangObjectNull = false;
        // callback != null & serie != null
        boolean callbackJavaLangObjectNull_1 = false;
        // callback
        fr.obbetro.arteradio.mobile.ui.SoundInteractionListener callback = mCallback;
        // serie
        fr.obbetro.arteradio.mobile.model.v2.ContentEntity serie = mSerie;
        // callback != null
        boolean callbackJavaLangObjectNull_2 = false;



        // Source 3 (subscribe) checks only the callback and passes serie as is, possibly null.
        // Sources 1 (frame) and 2 (the LinearLayout in slot 4) need both to be non-null because
        // they call serie.getUuid().
        switch(sourceId) {
            case 3: {
                // callback != null
                callbackJavaLangObjectNull_2 = (callback) != (null);
                if (callbackJavaLangObjectNull_2) {


                    callback.subscribeSerie(serie, callbackArg_0);
                }
                break;
            }
            case 1: {
                // callback != null & serie != null
                serieJavaLangObjectNull = ((callback) != (null)) && ((serie) != (null));
                if (serieJavaLangObjectNull) {


                    callback.openSerieDetailFull(serie.getUuid());
                }
                break;
            }
            case 2: {
                // callback != null & serie != null
                callbackJavaLangObjectNull_1 = ((callback) != (null)) & ((serie) != (null));
                if (callbackJavaLangObjectNull_1) {


                    // Only the series uuid is supplied; the other three arguments are null.
                    callback.createPlaylistFromContext(null, serie.getUuid(), null, null);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 isPlaying, 0x2 callback, 0x4 serie, 0x8 click listeners,
    // 0x10/0x20 main/squared image url, 0x40/0x80 description/short description
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
