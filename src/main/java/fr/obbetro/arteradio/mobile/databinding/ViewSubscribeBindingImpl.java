/*
 * Turns the nullable isSelected value into the subscribe button's label. setIsSelected stores the
 * value, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the lock. If either bit was set, it unboxes the value and
 * writes one of two labels into subbutton. subbutton is the root view itself, so the whole view is
 * that one label.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows "Abonné" on subbutton when isSelected is true, "S'abonner" otherwise (null counts as
 * false).
 */
public class ViewSubscribeBindingImpl extends ViewSubscribeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ViewSubscribeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot: index 0 is the root TextView, passed as subbutton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewSubscribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // subbutton is both the root and the only bound view. Its binding tag is cleared before
        // setRootTag marks the root with this binding.
        this.subbutton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit. 0x2 & 0x3 is nonzero, so the first pass writes a
                // label even before isSelected is set, showing S'abonner.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false and stores nothing. A non-Boolean value for id 25 throws in
        // the cast.
        boolean variableSet = true;
        // 25: isSelected
        if (25 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for property 25 are told of the change before the rebind is
        // requested.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        java.lang.Boolean isSelected = mIsSelected;
        // safeUnbox gives false for null, so a null, a false and a never-set value all produce the
        // same label.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelected = false;
        java.lang.String isSelectedSubbuttonLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isSelected)
                androidxDatabindingViewDataBindingSafeUnboxIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsSelected) {
                        // Bits 0x4 and 0x8 record which branch was taken. They are added only to
                        // the local copy, and nothing later tests them.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(isSelected) ? "Abonné" : "S'abonner"
                isSelectedSubbuttonLabel = ((androidxDatabindingViewDataBindingSafeUnboxIsSelected) ? ("Abonné") : ("S'abonner"));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The label is rewritten whenever either bit was dirty, even if the value did not
            // change. For example, setIsSelected(true) leaves flags 0x1, 0x1 & 0x3 is 1, so Abonné
            // is written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subbutton, isSelectedSubbuttonLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): null
        flag 2 (0x4L): androidx.databinding.ViewDataBinding.safeUnbox(isSelected) ? "Abonné" : "S'abonner"
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(isSelected) ? "Abonné" : "S'abonner"
    flag mapping end*/
}
