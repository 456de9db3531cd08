/*
 * Concrete binding for credits_card that shows one Credit across five TextViews, two with the
 * profession label and three with the name. Two dirty bits drive it: setCredit sets 0x1 after
 * storing the value, invalidateAll sets 0x2, and either bit makes executeBindings recompute both
 * strings and push them with TextViewBindingAdapter.setText. setVariable routes id 5 to setCredit
 * and returns false for any other id.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.model.v2.Credit;

public class CreditsCardBindingImpl extends CreditsCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view carries an id, so mapBindings finds all six views by their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public CreditsCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root LinearLayout at 0 and the five TextViews at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CreditsCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is passed as the container field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clearing the tags removes the markers mapBindings used to locate each view.
        this.container.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks everything stale so the first pass runs even before any credit is set, leaving the
        // five texts null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means all bindings are stale; assignment also drops the all-ones start
                // value.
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
        boolean variableSet = true;
        // 5 is the same id setCredit reports through notifyPropertyChanged, so generic setVariable
        // callers and the typed setter behave alike.
        if (5 == variableId) {
            setCredit((fr.obbetro.arteradio.mobile.model.v2.Credit) variable);
        }
        else {
            // False tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCredit(@Nullable Credit Credit) {
        // Stored before the flag is raised so a rebind triggered by it sees the new credit.
        this.mCredit = Credit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports variable 5 as changed to property observers; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(5);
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
            // Snapshot and clear under the lock; flags set after this start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String credName = null;
        java.lang.String credFunction = null;
        // Read into a local once so both strings come from the same credit even if setCredit runs
        // meanwhile.
        fr.obbetro.arteradio.mobile.model.v2.Credit credit = mCredit;

        // The 0x3 mask covers both bits: flags 0x1 after setCredit or 0x2 after invalidateAll both
        // pass, while 0 skips.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null credit both strings stay null, so all five views are cleared.
                if (credit != null) {
                    // component1() supplies the value written to mboundView3 through mboundView5.
                    credName = credit.component1();
                    credFunction = credit.getProfession().getLabel();
                }
        }
        // Same mask as above, so the views are written only in a pass that recomputed the strings.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, credFunction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, credFunction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, credName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, credName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, credName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
