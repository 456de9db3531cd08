/*
 * Pushes one string variable into the title TextView of a search letter row. setLetter stores the
 * value, sets dirty bit 0x1, notifies property 27 and asks for a rebind. executeBindings later
 * takes and clears the dirty flags under the lock and writes the text whenever the letter bit or
 * the full-refresh bit 0x2 is set. The constructor ends with invalidateAll, so the first pass
 * always writes the title even if no letter was ever set.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchLetterElementBindingImpl extends SearchLetterElementBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Dirty bit set: 0x1 means the letter changed and 0x2 means refresh everything. Reads and
     * writes happen inside synchronized(this) because setters and the binding pass can run on
     * different threads.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout mContainer;

    public SearchLetterElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The layout has two bound slots: slot 0 is the root RelativeLayout and slot 1 is the
        // title TextView. That is why mapBindings is asked for 2 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SearchLetterElementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mContainer = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views, so they do
        // not stay on the inflated views.
        this.mContainer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 27 belongs to this layout. Any other id returns false, which tells the
        // caller the variable was not consumed here.
        if (27 == variableId) {
            setLetter((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLetter(@Nullable java.lang.String Letter) {
        this.mLetter = Letter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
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
        java.lang.String letter = mLetter;
        // 0x3 combines the letter bit and the full-refresh bit. A null letter is still passed on,
        // so the title is set to empty text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, letter);
        }
    }

    /* flag mapping
        flag 0 (0x1L): letter
        flag 1 (0x2L): null
    flag mapping end*/
}
