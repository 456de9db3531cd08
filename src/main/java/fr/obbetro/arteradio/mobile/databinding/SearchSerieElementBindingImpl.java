/*
 * Fills a search series row from a ContentEntity: the title text, a rounded image and a click
 * handler that asks the callback to open that series in full. The setters record change bits (0x2
 * series, 0x4 callback, 0x8 full refresh) and request a rebind. executeBindings takes those bits,
 * adds internal bits 0x10 and 0x20 to record which image source was chosen, and then updates only
 * the affected views. The click path does not go through executeBindings: it reads the current
 * series and callback fields at click time.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.R;

public class SearchSerieElementBindingImpl extends SearchSerieElementBinding implements fr.obbetro.arteradio.mobile.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get the fixed slots 3 to 5. Slots 0 to 2
     * (root, image, title) come from the layout's own binding tags, giving 6 slots in all.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.play, 3);
        sViewsWithIds.put(R.id.play_button, 4);
        sViewsWithIds.put(R.id.progress_loader, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mContainer;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mClickListener;
    /**
     * -1L starts with every bit set. The constructor's invalidateAll then replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public SearchSerieElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SearchSerieElementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.mContainer = (android.widget.RelativeLayout) bindings[0];
        this.mContainer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // One listener object serves the whole row, with source id 1. Its clicks come back through
        // _internalCallbackOnClick.
        mClickListener = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 1);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Maps the generated variable ids (25 selection, 38 series, 3 callback) to the typed
        // setters. An unknown id returns false.
        if (25 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (38 == variableId) {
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

    @Override
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
    }

    @Override
    public void setSerie(@Nullable fr.obbetro.arteradio.mobile.model.v2.ContentEntity Serie) {
        this.mSerie = Serie;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable fr.obbetro.arteradio.mobile.ui.SoundInteractionListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // executeBindings has no branch keyed on 0x4 alone. The new callback takes effect
            // because the click handler reads mCallback when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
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
        fr.obbetro.arteradio.mobile.model.v2.ContentEntity serie = mSerie;
        java.lang.String serieTitle = null;
        fr.obbetro.arteradio.mobile.model.v2.Image serieSquaredImage = null;
        java.lang.String serieSquaredImageFinalUrl = null;
        boolean serieSquaredImageFinalUrlJavaLangObjectNull = false;
        fr.obbetro.arteradio.mobile.model.v2.Image serieMainImage = null;
        java.lang.String serieMainImageFinalUrl = null;
        java.lang.String imageUrl = null;

        // 0xa is the series bit (0x2) plus the full-refresh bit (0x8). A null series leaves title
        // and URL null.
        if ((dirtyFlags & 0xaL) != 0) {
            if (serie != null) {
                serieTitle = serie.getTitle();
                serieSquaredImage = serie.getSquaredImage();
            }
            if (serieSquaredImage != null) {
                serieSquaredImageFinalUrl = serieSquaredImage.getFinalUrl();
            }
            serieSquaredImageFinalUrlJavaLangObjectNull = (serieSquaredImageFinalUrl) != (null);
            if ((dirtyFlags & 0xaL) != 0) {
                if (serieSquaredImageFinalUrlJavaLangObjectNull) {
                    // 0x20 records that the squared image has a URL. 0x10 records that the main
                    // image must be used instead. For example, if getSquaredImage() returns null,
                    // 0x10 is set, the next block reads getMainImage().getFinalUrl(), and that URL
                    // is the one loaded.
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // the main image is only read when there is no squared image
        if ((dirtyFlags & 0x10L) != 0) {
            if (serie != null) {
                serieMainImage = serie.getMainImage();
            }
            if (serieMainImage != null) {
                serieMainImageFinalUrl = serieMainImage.getFinalUrl();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // If neither image has a URL, imageUrl stays null and loadImageAllRounded receives
            // null.
            imageUrl = serieSquaredImageFinalUrlJavaLangObjectNull ? serieSquaredImageFinalUrl : serieMainImageFinalUrl;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadImageAllRounded(this.image, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, serieTitle);
        }
        // The listener never changes, so it is attached only on a full refresh (0x8), not on every
        // series change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mContainer.setOnClickListener(mClickListener);
        }
    }

    /**
     * Called for clicks on the row container, the only view given mClickListener, so sourceId is
     * not checked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        fr.obbetro.arteradio.mobile.model.v2.ContentEntity serie = mSerie;
        fr.obbetro.arteradio.mobile.ui.SoundInteractionListener callback = mCallback;

        // Nothing happens unless both a callback and a series are set at click time. The series
        // uuid is what identifies the detail to open.
        if ((callback) != (null) && (serie) != (null)) {
            callback.openSerieDetailFull((serie).getUuid());
        }
    }
}
