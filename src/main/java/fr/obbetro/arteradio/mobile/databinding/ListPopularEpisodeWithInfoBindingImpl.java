/*
 * Binds the popular episode list layout: the constructor finds the root and three views by id, and
 * the setters store the player list and callback for later reading through the getters. The
 * binding pass only clears mDirtyFlags and sets no view content. Bit 0x4 marks a full
 * invalidation.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.obbetro.arteradio.mobile.R;

public class ListPopularEpisodeWithInfoBindingImpl extends ListPopularEpisodeWithInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id map places list_title at slot 1, list_subtitle at 2 and list_recycler at 3; the
        // constructor reads them back by those indices, so the two must change together.
        sViewsWithIds.put(R.id.list_title, 1);
        sViewsWithIds.put(R.id.list_subtitle, 2);
        sViewsWithIds.put(R.id.list_recycler, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ListPopularEpisodeWithInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three id-mapped views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListPopularEpisodeWithInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order (recycler, subtitle, title), so slots 3, 2
        // and 1 are passed in reverse of the id map.
        super(bindingComponent, root, 0
        , (RecyclerView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit not tied to a variable and stands for a full invalidation.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false; a value of the wrong type fails the cast with
        // ClassCastException.
        if (31 == variableId) {
            setPlayerList((fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist) variable);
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
    public void setPlayerList(@Nullable fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist PlayerList) {
        // Only stores the value, with no dirty bit, notification or rebind.
        this.mPlayerList = PlayerList;
    }
    @Override
    public void setCallback(@Nullable fr.obbetro.arteradio.mobile.ui.SoundInteractionListener Callback) {
        this.mCallback = Callback;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings report false after a pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): playerList
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
