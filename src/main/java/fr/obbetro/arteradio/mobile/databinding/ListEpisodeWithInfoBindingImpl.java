/*
 * Binds the episode list layout with info header: the constructor finds eight views and wires a
 * click callback, setters record values and mark dirty bits, and executeBindings later pushes only
 * the changed values into the views. Each setter stores its value, sets a bit in mDirtyFlags under
 * the object lock, notifies observers and requests a rebind. executeBindings takes and clears
 * those bits in one locked step, then tests a mask per view. A click on the count view reaches
 * _internalCallbackOnClick, which reads the current callback and collection uuid at that moment.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.obbetro.arteradio.mobile.R;

public class ListEpisodeWithInfoBindingImpl extends ListEpisodeWithInfoBinding implements fr.obbetro.arteradio.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views bound only by resource id get fixed slots, 6 and 7, in the eight-slot array that
        // mapBindings fills; the other slots come from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.foreground, 6);
        sViewsWithIds.put(R.id.list_recycler, 7);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x80 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback27;

    public ListEpisodeWithInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 must cover the highest slot index used below, 7; a smaller count would leave slots
        // out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListEpisodeWithInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // handle; the casts must match the view types at those slots or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, so the tag is
        // free for other use.
        this.listCount.setTag(null);
        this.listSubtitle.setTag(null);
        this.listTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 1);
        // Sets the all-views flag so the first pass fills every view even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 belongs to no variable, and every mask in executeBindings includes it, so a
                // full invalidation refreshes every view at once.
                mDirtyFlags = 0x80L;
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
        if (32 == variableId) {
            setPlaylistImage((String) variable);
        }
        else if (45 == variableId) {
            setSoundNumber((Integer) variable);
        }
        else if (4 == variableId) {
            setCollectionUuid((String) variable);
        }
        else if (17 == variableId) {
            setHomeblockPlaylistUuid((String) variable);
        }
        else if (48 == variableId) {
            setTitle((String) variable);
        }
        else if (3 == variableId) {
            setCallback((fr.obbetro.arteradio.mobile.ui.SoundInteractionListener) variable);
        }
        else if (46 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaylistImage(@Nullable String PlaylistImage) {
        this.mPlaylistImage = PlaylistImage;
        synchronized(this) {
            // Only this bit is added, and the image mask 0x81 tests it, so the next pass reloads
            // only the image. A title change likewise sets 0x10, which matches mask 0x90 and no
            // other.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setSoundNumber(@Nullable Integer SoundNumber) {
        this.mSoundNumber = SoundNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setCollectionUuid(@Nullable String CollectionUuid) {
        this.mCollectionUuid = CollectionUuid;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setHomeblockPlaylistUuid(@Nullable String HomeblockPlaylistUuid) {
        this.mHomeblockPlaylistUuid = HomeblockPlaylistUuid;
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable fr.obbetro.arteradio.mobile.ui.SoundInteractionListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No mask in executeBindings tests 0x20, because the click handler reads mCallback at
            // click time, so no view needs updating when the callback changes.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields (local field count 0), so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter that runs during the
        // pass sets its bit again for the next pass, and that change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view in this pass uses the same values
        // even if a setter runs meanwhile.
        java.lang.String playlistImage = mPlaylistImage;
        java.lang.Integer soundNumber = mSoundNumber;
        java.lang.String collectionUuid = mCollectionUuid;
        java.lang.String title = mTitle;
        fr.obbetro.arteradio.mobile.ui.SoundInteractionListener callback = mCallback;
        java.lang.String subtitle = mSubtitle;

        if ((dirtyFlags & 0x80L) != 0) {
            // Attached only on a full invalidation, because the listener object itself never
            // changes.
            this.listCount.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Mask 0xc0 is the subtitle bit 0x40 plus the full-invalidation bit 0x80.
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.setHtmlText(this.listSubtitle, subtitle);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listTitle, title);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadImage(this.mboundView1, playlistImage);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadTextSoundNumber(this.mboundView5, soundNumber);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // collectionUuid
        java.lang.String collectionUuid = mCollectionUuid;
        // callback
        fr.obbetro.arteradio.mobile.ui.SoundInteractionListener callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;

        // With no callback set, a click does nothing. The collection uuid is read at click time,
        // so the value passed is the latest one set, not one captured when the views were bound.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.createPlaylistFromContext(null, collectionUuid, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): playlistImage
        flag 1 (0x2L): soundNumber
        flag 2 (0x4L): collectionUuid
        flag 3 (0x8L): homeblockPlaylistUuid
        flag 4 (0x10L): title
        flag 5 (0x20L): callback
        flag 6 (0x40L): subtitle
        flag 7 (0x80L): null
    flag mapping end*/
}
