/*
 * Binds a serie card for an explorer list. Setters store a serie entity and an interaction
 * listener, mark dirty bits and request a rebind; executeBindings later reads the serie once to
 * set the title, description text and image. Bit 0x1 marks the serie, 0x2 the callback and 0x4 a
 * full invalidation. Higher bits are set only on a local copy, to choose which fallback values get
 * read. Three click listeners are attached only on a full invalidation and route to
 * _internalCallbackOnClick. That method reads the current callback and serie at click time, so
 * changing the callback needs no view update.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SerieCardExplorerBindingImpl extends SerieCardExplorerBinding implements fr.obbetro.arteradio.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings locates the six views without included layouts or
        // lookups by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    private final View.OnClickListener mCallback17;
    /**
     * Each wrapper carries the id passed at construction (1, 2 or 3), which
     * _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback19;

    public SerieCardExplorerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six view slots; the private constructor hands slots 0, 1 and 5 to
        // the base class and keeps slots 2 to 4 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SerieCardExplorerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (fr.obbetro.arteradio.mobile.ui.customcomponents.SubscribeView) bindings[5]
            );
        this.frameLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.podcastImage.setTag(null);
        this.subscribe.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 1);
        mCallback18 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 2);
        mCallback19 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 3);
        // Field initializers have already set the flags to all ones; this replaces them with 0x4,
        // which attaches the click listeners and fills the views on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone callback bit that executeBindings
            // does not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 38 and 3 are the serie and callback variables; any other id returns false so the
        // caller knows this layout does not declare it, and the value is dropped.
        if (38 == variableId) {
            setSerie((fr.obbetro.arteradio.mobile.model.v2.ContentEntity) variable);
        }
        else if (3 == variableId) {
            setCallback((fr.obbetro.arteradio.mobile.ui.SoundInteractionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSerie(@Nullable fr.obbetro.arteradio.mobile.model.v2.ContentEntity Serie) {
        // The field is written before the dirty bit, so a pass that sees bit 0x1 also sees the new
        // serie; the rebind is only requested here, not run.
        this.mSerie = Serie;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setCallback(@Nullable fr.obbetro.arteradio.mobile.ui.SoundInteractionListener Callback) {
        // Bit 0x2 drives no view update in executeBindings; the new listener takes effect because
        // the click handlers read mCallback when a click happens.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter called during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.obbetro.arteradio.mobile.model.v2.ContentEntity serie = mSerie;
        java.lang.String serieTitle = null;
        fr.obbetro.arteradio.mobile.model.v2.Image serieMainImage = null;
        java.lang.String serieMainImageFinalUrl = null;
        java.lang.String serieDescription = null;
        java.lang.String squaredImageFinalUrl = null;
        fr.obbetro.arteradio.mobile.model.v2.Image serieSquaredImage = null;
        java.lang.String serieShortDescription = null;
        boolean serieShortDescriptionEmpty = false;
        boolean serieShortDescriptionNotEmpty = false;
        boolean squaredImageFinalUrlNotNull = false;
        java.lang.String descriptionText = null;
        java.lang.String imageUrl = null;

        if ((dirtyFlags & 0x5L) != 0) {

                if (serie != null) {
                    // read serie.shortDescription
                    serieShortDescription = serie.getShortDescription();
                    // read serie.title
                    serieTitle = serie.getTitle();
                    // read serie.squaredImage
                    serieSquaredImage = serie.getSquaredImage();
                }

                // A null short description leaves the empty flag false, so it counts as not empty
                // and the card gets null rather than the full description; only an empty string
                // falls back.
                if (serieShortDescription != null) {
                    // read serie.shortDescription.empty
                    serieShortDescriptionEmpty = serieShortDescription.isEmpty();
                }
                if (serieSquaredImage != null) {
                    // read serie.squaredImage.finalUrl
                    squaredImageFinalUrl = serieSquaredImage.getFinalUrl();
                }
            // read !serie.shortDescription.empty
            serieShortDescriptionNotEmpty = !serieShortDescriptionEmpty;
            // read serie.squaredImage.finalUrl != null
            squaredImageFinalUrlNotNull = squaredImageFinalUrl != null;

            // Bits 0x20/0x40 and 0x8/0x10 exist only in the local copy and decide whether the full
            // description and main image are read at all; for example an empty short description
            // and a squared image without final URL set 0x20 and 0x8, so both fallbacks are
            // fetched.
            if(serieShortDescriptionNotEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            if(squaredImageFinalUrlNotNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // batch finished

        if ((dirtyFlags & 0x20L) != 0) {

                if (serie != null) {
                    // read serie.description
                    serieDescription = serie.getDescription();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (serie != null) {
                    // read serie.mainImage
                    serieMainImage = serie.getMainImage();
                }

                if (serieMainImage != null) {
                    // read serie.mainImage.finalUrl
                    serieMainImageFinalUrl = serieMainImage.getFinalUrl();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // the main image is the fallback when there is no squared image
                imageUrl = ((squaredImageFinalUrlNotNull) ? (squaredImageFinalUrl) : (serieMainImageFinalUrl));
                // the full description is the fallback when the short one is empty
                descriptionText = ((serieShortDescriptionNotEmpty) ? (serieShortDescription) : (serieDescription));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.frameLayout.setOnClickListener(mCallback17);
            // Listeners are attached only on a full invalidation; the wrappers never change, so
            // later serie or callback updates do not touch them.
            this.mboundView4.setOnClickListener(mCallback18);
            this.subscribe.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, serieTitle);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadHtml(this.mboundView3, descriptionText);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadImageAllRounded(this.podcastImage, imageUrl);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id picks the clicked view: 1 is the frame layout, 2 the linear layout and 3
        // the subscribe view, matching the ids given to the three wrappers.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // callback
                fr.obbetro.arteradio.mobile.ui.SoundInteractionListener callback = mCallback;
                // serie
                fr.obbetro.arteradio.mobile.model.v2.ContentEntity serie = mSerie;
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // serie != null
                boolean serieJavaLangObjectNull = false;



                // Both callback and serie must be non-null; otherwise the click is ignored.
                callbackJavaLangObjectNull = (callback) != (null);
                serieJavaLangObjectNull = (serie) != (null);
                if (callbackJavaLangObjectNull) {
                    if (serieJavaLangObjectNull) {


                        callback.openSerieDetailFull(serie.getUuid());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // callback
                fr.obbetro.arteradio.mobile.ui.SoundInteractionListener callback = mCallback;
                // serie
                fr.obbetro.arteradio.mobile.model.v2.ContentEntity serie = mSerie;
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // serie != null
                boolean serieJavaLangObjectNull = false;



                callbackJavaLangObjectNull = (callback) != (null);
                serieJavaLangObjectNull = (serie) != (null);
                if (callbackJavaLangObjectNull) {
                    if (serieJavaLangObjectNull) {


                        // Only the serie UUID is passed; the other three arguments are null.
                        callback.createPlaylistFromContext(null, serie.getUuid(), null, null);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // callback
                fr.obbetro.arteradio.mobile.ui.SoundInteractionListener callback = mCallback;
                // serie
                fr.obbetro.arteradio.mobile.model.v2.ContentEntity serie = mSerie;
                // callback != null
                boolean callbackJavaLangObjectNull = false;



                // Only the callback is checked here, so subscribeSerie receives the serie as it
                // stands, possibly null, together with the clicked view.
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.subscribeSerie(serie, callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local observable fields registered (count 0 in the super call), no field change
        // can trigger a rebind, so false is returned.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
