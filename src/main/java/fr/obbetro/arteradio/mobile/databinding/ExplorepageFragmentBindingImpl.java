/*
 * Explore page binding: a NestedScrollView holding a LinearLayout that includes one
 * popular-episode list and two titled lists. The four variable setters only store their values;
 * they set no dirty bit and request no rebind. executeBindings acts only on the all bit, giving
 * the two titled lists their titles and the grid flag, and then runs every included binding's
 * pending work. Change notices from the included bindings set one bit per child, which keeps
 * hasPendingBindings true until the next pass.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ExplorepageFragmentBindingImpl extends ExplorepageFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots; the LinearLayout in slot 1 hosts the includes placed in slots 2, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"list_popular_episode_with_info", "list_with_title", "list_with_title"},
            new int[] {2, 3, 4},
            new int[] {fr.obbetro.arteradio.mobile.R.layout.list_popular_episode_with_info,
                fr.obbetro.arteradio.mobile.R.layout.list_with_title,
                fr.obbetro.arteradio.mobile.R.layout.list_with_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ExplorepageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExplorepageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, one per include; the array order (3 allSounds, 2 playlist,
        // 4 series) differs from the local field ids used in onFieldChange.
        super(bindingComponent, root, 3
            , (fr.obbetro.arteradio.mobile.databinding.ListWithTitleBinding) bindings[3]
            , (fr.obbetro.arteradio.mobile.databinding.ListPopularEpisodeWithInfoBinding) bindings[2]
            , (fr.obbetro.arteradio.mobile.databinding.ListWithTitleBinding) bindings[4]
            );
        setContainedBinding(this.allSounds);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.playlist);
        setContainedBinding(this.series);
        setRootTag(root);
        // Sets the all bit so the titles and the grid flag are applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the only bit that executeBindings tests for its own work.
                mDirtyFlags = 0x80L;
        }
        // Each include has its own dirty state, so a full invalidation is passed to all three.
        playlist.invalidateAll();
        allSounds.invalidateAll();
        series.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (playlist.hasPendingBindings()) {
            return true;
        }
        if (allSounds.hasPendingBindings()) {
            return true;
        }
        if (series.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Example: id 8 with a DatabasePlayerlist calls setDefaultPlayerlist; an unlisted id
        // returns false and stores nothing.
        boolean variableSet = true;
        if (6 == variableId) {
            setCurrentPlaylistPlayerlist((fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist) variable);
        }
        else if (3 == variableId) {
            setCallback((fr.obbetro.arteradio.mobile.ui.SoundInteractionListener) variable);
        }
        else if (42 == variableId) {
            setSound((fr.obbetro.arteradio.mobile.model.v2.ContentEntity) variable);
        }
        else if (8 == variableId) {
            setDefaultPlayerlist((fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrentPlaylistPlayerlist(@Nullable fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist CurrentPlaylistPlayerlist) {
        // Stores the value only, so changing these four variables after binding updates no view;
        // the getters still return the new value.
        this.mCurrentPlaylistPlayerlist = CurrentPlaylistPlayerlist;
    }
    public void setCallback(@Nullable fr.obbetro.arteradio.mobile.ui.SoundInteractionListener Callback) {
        this.mCallback = Callback;
    }
    public void setSound(@Nullable fr.obbetro.arteradio.mobile.model.v2.ContentEntity Sound) {
        this.mSound = Sound;
    }
    public void setDefaultPlayerlist(@Nullable fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist DefaultPlayerlist) {
        this.mDefaultPlayerlist = DefaultPlayerlist;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.playlist.setLifecycleOwner(lifecycleOwner);
        this.allSounds.setLifecycleOwner(lifecycleOwner);
        this.series.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids: 0 is series, 1 playlist, 2 allSounds.
        switch (localFieldId) {
            case 0 :
                return onChangeSeries((fr.obbetro.arteradio.mobile.databinding.ListWithTitleBinding) object, fieldId);
            case 1 :
                return onChangePlaylist((fr.obbetro.arteradio.mobile.databinding.ListPopularEpisodeWithInfoBinding) object, fieldId);
            case 2 :
                return onChangeAllSounds((fr.obbetro.arteradio.mobile.databinding.ListWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeries(fr.obbetro.arteradio.mobile.databinding.ListWithTitleBinding Series, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // The bits 0x1, 0x2 and 0x4 are not tested in executeBindings; they only
                        // show pending work until the next pass clears them.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePlaylist(fr.obbetro.arteradio.mobile.databinding.ListPopularEpisodeWithInfoBinding Playlist, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAllSounds(fr.obbetro.arteradio.mobile.databinding.ListWithTitleBinding AllSounds, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Titles are read from the root view's resources and set only on a full invalidation; the
        // playlist include gets no values here.
        if ((dirtyFlags & 0x80L) != 0) {

            this.allSounds.setTitle(getRoot().getResources().getString(fr.obbetro.arteradio.mobile.R.string.all_sounds));
            // Only allSounds is switched to a grid; the isGrid flag of series is not set here.
            this.allSounds.setIsGrid(true);
            this.series.setTitle(getRoot().getResources().getString(fr.obbetro.arteradio.mobile.R.string.all_series));
        }
        // Runs each include's pending bindings on every pass, even when only child bits were set.
        executeBindingsOn(playlist);
        executeBindingsOn(allSounds);
        executeBindingsOn(series);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): series
        flag 1 (0x2L): playlist
        flag 2 (0x4L): allSounds
        flag 7 (0x80L): all (invalidateAll)
    flag mapping end*/
}
