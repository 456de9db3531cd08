/*
 * Binds the inter-title layout, whose only bound view is its root TextView. The layout declares no
 * variables, so binding passes only clear the dirty flags. A single flag, 0x1, marks a full
 * invalidation.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListInterTitleBindingImpl extends ListInterTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final TextView mboundView0;

    public ListInterTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot with no id map: the root TextView is the only view this binding locates.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListInterTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Slot 0 is the root, so the cast fails if the layout's root is not a TextView.
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Reports true for any id, even though this layout declares no variables and nothing is
        // stored.
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        // Clearing the flags is all this pass does, which is what makes hasPendingBindings return
        // false after it runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
