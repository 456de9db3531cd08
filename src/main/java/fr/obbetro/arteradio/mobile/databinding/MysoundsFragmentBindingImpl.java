/*
 * Keeps a scrolling screen in sync with bound playlist objects. The screen has three tappable rows
 * with counters for favorites, downloads and in-progress sounds, an included titled list and a
 * playlist-number label. Each setter stores its value, ORs one bit into mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose bits are set; for each playlist it shows the sound count, or hides the
 * counter when that count is 0. Clicks on the three rows all go through _internalCallbackOnClick,
 * which reads the current listener and playlist when the click happens, and every binding pass
 * ends by running the included list's own bindings.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that all three row click listeners call back into one
 * switch keyed by a small integer id.
 */
public class MysoundsFragmentBindingImpl extends MysoundsFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 18 binding slots: indexes 0–8 are the tagged views of this layout, 9 is the
        // included list and 10–17 are the views that have only ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The include sits inside the view at slot 1 and its ListWithTitleBinding is placed in
        // slot 9, which the constructor passes up as subscriptions.
        sIncludes.setIncludes(1, 
            new String[] {"list_with_title"},
            new int[] {9},
            new int[] {fr.obbetro.arteradio.mobile.R.layout.list_with_title});
        // Maps views that carry an id but no binding expression to their slots, so mapBindings can
        // find them and pass them to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.foreground, 10);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.title, 11);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.params, 12);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.image_yt, 13);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.image_dl, 14);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.image_continue, 15);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.readinglist_container, 16);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.readinglist, 17);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;

    public MysoundsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 18-element array using the two static
        // tables; the private constructor then only casts the entries by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MysoundsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; local field 0 is the included
        // subscriptions binding, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (fr.obbetro.arteradio.mobile.databinding.ListWithTitleBinding) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // The tag that each of slots 0–8 carried during lookup is cleared once the view is held in
        // a field.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Links the included binding to this one so that it is treated as a child of this binding.
        setContainedBinding(subscriptions);
        setRootTag(root);
        // listeners
        mCallback6 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 2);
        mCallback7 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 3);
        mCallback5 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 1);
        // Called last, after all views and listeners exist, so that the first binding pass finds
        // every field ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 is the full-refresh bit, and every mask in
                // executeBindings includes it, so the next pass runs every block.
                mDirtyFlags = 0x80L;
        }
        subscriptions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work here is any set dirty bit on this binding or any pending work in the
        // included list binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (subscriptions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids are matched against the same integers that the setters pass to
        // notifyPropertyChanged; an id with no match returns false and changes nothing.
        if (30 == variableId) {
            setPlayListNumber((Integer) variable);
        }
        else if (28 == variableId) {
            setNewSounds((fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist) variable);
        }
        else if (21 == variableId) {
            setInProgress((fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist) variable);
        }
        else if (3 == variableId) {
            setCallback((fr.obbetro.arteradio.mobile.ui.SoundInteractionListener) variable);
        }
        else if (10 == variableId) {
            setFavorites((fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist) variable);
        }
        else if (9 == variableId) {
            setDownloads((fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayListNumber(@Nullable Integer PlayListNumber) {
        this.mPlayListNumber = PlayListNumber;
        synchronized(this) {
            // Bit 0x2 marks the playlist number; only the 0x82 block in executeBindings reads it,
            // so the only view it updates is mboundView8.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setNewSounds(@Nullable fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist NewSounds) {
        this.mNewSounds = NewSounds;
    }
    @Override
    public void setInProgress(@Nullable fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist InProgress) {
        this.mInProgress = InProgress;
        synchronized(this) {
            // Bit 0x8 is paired with 0x80 in the 0x88 mask, which recomputes the in-progress count
            // and visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable fr.obbetro.arteradio.mobile.ui.SoundInteractionListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No mask in executeBindings tests 0x10. The click handlers read mCallback at click
            // time, so a new listener takes effect without any view update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setFavorites(@Nullable fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist Favorites) {
        this.mFavorites = Favorites;
        synchronized(this) {
            // Bit 0x20 drives the 0xa0 block, which updates the favorites counter mboundView3.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setDownloads(@Nullable fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist Downloads) {
        this.mDownloads = Downloads;
        synchronized(this) {
            // Bit 0x40 drives the 0xc0 block, which updates the downloads counter mboundView5.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to the included binding too, so both bindings use the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        subscriptions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the subscriptions binding, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeSubscriptions((fr.obbetro.arteradio.mobile.databinding.ListWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubscriptions(fr.obbetro.arteradio.mobile.databinding.ListWithTitleBinding Subscriptions, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; other field ids on the included binding
        // are ignored. No mask reads 0x1, but a set bit keeps hasPendingBindings true until the
        // next pass.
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
        // The flags are read and reset in one locked step, so a setter that runs during the pass
        // sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so a whole pass works from one consistent set of
        // values even if setters run meanwhile.
        java.lang.Integer playListNumber = mPlayListNumber;
        fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist inProgress = mInProgress;
        fr.obbetro.arteradio.mobile.ui.SoundInteractionListener callback = mCallback;
        fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist favorites = mFavorites;
        fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist downloads = mDownloads;
        int inProgressVisibility = 0;
        int favoritesVisibility = 0;
        int downloadsVisibility = 0;
        java.util.ArrayList inProgressGetSounds = null;
        java.util.ArrayList favoritesGetSounds = null;
        java.util.ArrayList downloadsGetSounds = null;
        int inProgressGetSoundsIntSize = 0;
        int favoritesGetSoundsIntSize = 0;
        int downloadsGetSoundsIntSize = 0;
        boolean inProgressIsEmpty = false;
        boolean favoritesIsEmpty = false;
        boolean downloadsIsEmpty = false;

        // 0x88 covers a new in-progress playlist or a full refresh. For example, a playlist with 3
        // sounds gives size 3, not empty and VISIBLE, while a null playlist or a null sounds list
        // gives size 0 and GONE.
        if ((dirtyFlags & 0x88L) != 0) {

                if (inProgress != null) {
                    // read inProgress.sounds
                    inProgressGetSounds = inProgress.getSounds();
                }

                // read inProgress.sounds.size()
                inProgressGetSoundsIntSize = (inProgressGetSounds != null ? inProgressGetSounds.size() : 0);


                // read (inProgress.sounds.size()) == (0)
                inProgressIsEmpty = (inProgressGetSoundsIntSize) == (0);
            if((dirtyFlags & 0x88L) != 0) {
                if(inProgressIsEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // empty list hides the counter
                inProgressVisibility = ((inProgressIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The same steps for favorites, gated by 0xa0, which is its own bit 0x20 or the
        // full-refresh bit.
        if ((dirtyFlags & 0xa0L) != 0) {

                if (favorites != null) {
                    // read favorites.sounds
                    favoritesGetSounds = favorites.getSounds();
                }

                // read favorites.sounds.size()
                favoritesGetSoundsIntSize = (favoritesGetSounds != null ? favoritesGetSounds.size() : 0);


                // read (favorites.sounds.size()) == (0)
                favoritesIsEmpty = (favoritesGetSoundsIntSize) == (0);
            if((dirtyFlags & 0xa0L) != 0) {
                if(favoritesIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                favoritesVisibility = ((favoritesIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The same steps for downloads, gated by 0xc0, which is its own bit 0x40 or the
        // full-refresh bit.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (downloads != null) {
                    // read downloads.sounds
                    downloadsGetSounds = downloads.getSounds();
                }

                // read downloads.sounds.size()
                downloadsGetSoundsIntSize = (downloadsGetSounds != null ? downloadsGetSounds.size() : 0);


                // read (downloads.sounds.size()) == (0)
                downloadsIsEmpty = (downloadsGetSoundsIntSize) == (0);
            if((dirtyFlags & 0xc0L) != 0) {
                if(downloadsIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                downloadsVisibility = ((downloadsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs only on a full refresh, so the row listeners and the included list's title and
        // margin flag are set once and not on each data change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView2.setOnClickListener(mCallback5);
            this.mboundView4.setOnClickListener(mCallback6);
            this.mboundView6.setOnClickListener(mCallback7);
            // The title is resolved from a string resource through the root view's Resources each
            // time this block runs.
            this.subscriptions.setTitle(getRoot().getResources().getString(R.string.subs));
            this.subscriptions.setHasExternalEndMargin(true);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Visibility and count are applied together so that a hidden counter still holds the
            // latest size.
            this.mboundView3.setVisibility(favoritesVisibility);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.inAsText(this.mboundView3, favoritesGetSoundsIntSize);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView5.setVisibility(downloadsVisibility);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.inAsText(this.mboundView5, downloadsGetSoundsIntSize);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.mboundView7.setVisibility(inProgressVisibility);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.inAsText(this.mboundView7, inProgressGetSoundsIntSize);
        }
        // 0x82 is the playlist-number bit or the full-refresh bit; a null Integer is passed to
        // inAsText unchanged.
        if ((dirtyFlags & 0x82L) != 0) {

            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.inAsText(this.mboundView8, playListNumber);
        }
        // Runs unconditionally at the end of every pass, so the included list applies its own
        // pending changes after this layout's.
        executeBindingsOn(subscriptions);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The id comes from the OnClickListener built in the constructor, which tells the caller
        // which row was tapped.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // inProgress
                fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist inProgress = mInProgress;
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                fr.obbetro.arteradio.mobile.ui.SoundInteractionListener callback = mCallback;
                // inProgress != null
                boolean inProgressJavaLangObjectNull = false;



                callbackJavaLangObjectNull = (callback) != (null);
                inProgressJavaLangObjectNull = (inProgress) != (null);
                // Both the listener and the playlist must be non-null; otherwise the tap does
                // nothing.
                if (callbackJavaLangObjectNull && inProgressJavaLangObjectNull) {

                    callback.openLocalList(inProgress.getSounds(), fr.obbetro.arteradio.mobile.ui.adapters.SEARCHCONTEXT.CONTINUEREADING, callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // downloads
                fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist downloads = mDownloads;
                // downloads != null
                boolean downloadsJavaLangObjectNull = false;
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                fr.obbetro.arteradio.mobile.ui.SoundInteractionListener callback = mCallback;



                callbackJavaLangObjectNull = (callback) != (null);
                downloadsJavaLangObjectNull = (downloads) != (null);
                // Same rule for the downloads row: with no listener or no downloads playlist the
                // tap is dropped.
                if (callbackJavaLangObjectNull && downloadsJavaLangObjectNull) {

                    callback.openLocalList(downloads.getSounds(), fr.obbetro.arteradio.mobile.ui.adapters.SEARCHCONTEXT.DOWNLOAD, callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // callback
                fr.obbetro.arteradio.mobile.ui.SoundInteractionListener callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // favorites != null
                boolean favoritesJavaLangObjectNull = false;
                // favorites
                fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist favorites = mFavorites;



                callbackJavaLangObjectNull = (callback) != (null);
                favoritesJavaLangObjectNull = (favorites) != (null);
                // Same rule for the favorites row, whose sounds are opened with the FAVORITES
                // context.
                if (callbackJavaLangObjectNull && favoritesJavaLangObjectNull) {

                    callback.openLocalList(favorites.getSounds(), fr.obbetro.arteradio.mobile.ui.adapters.SEARCHCONTEXT.FAVORITES, callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
