/*
 * Concrete binding for the cookies popup layout: it locates the popup's views, hands them to the
 * parent constructor and performs its single data-bound step, filling gotocookiepolicy with the
 * cookiepolicy string through BindingUtilsKt.setHtmlTextWithLinks. The layout has no bindable
 * variables, so the only route to a rebind is invalidateAll, which sets bit 0x1 and requests a
 * rebind. executeBindings then snapshots and clears the dirty flags under the object lock and
 * applies the text only when that bit was set.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.ui.BindingUtilsKt;

public class CookiesParamPopupBindingImpl extends CookiesParamPopupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-bearing view to its slot in the bindings array; slot 0 is the root
        // FrameLayout and slot 1 is gotocookiepolicy, found by their tags instead, so ids start at
        // slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.audience_star, 2);
        sViewsWithIds.put(R.id.audience_switch, 3);
        sViewsWithIds.put(R.id.audience_title, 4);
        sViewsWithIds.put(R.id.audience_status, 5);
        sViewsWithIds.put(R.id.audience_desc, 6);
        sViewsWithIds.put(R.id.analyse_star, 7);
        sViewsWithIds.put(R.id.analyse_switch, 8);
        sViewsWithIds.put(R.id.analyse_title, 9);
        sViewsWithIds.put(R.id.analyse_status, 10);
        sViewsWithIds.put(R.id.analyse_desc, 11);
        sViewsWithIds.put(R.id.val_incentive, 12);
        sViewsWithIds.put(R.id.validate, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CookiesParamPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: slots 0 to 13, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CookiesParamPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by the indices above, e.g. analyseDesc is slot 11 because
        // R.id.analyse_desc maps to 11; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (fr.obbetro.arteradio.mobile.ui.customcomponents.ThreeStatesSwitch) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (fr.obbetro.arteradio.mobile.ui.customcomponents.ThreeStatesSwitch) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags mapBindings used to find the views, on both gotocookiepolicy and the
        // root.
        this.gotocookiepolicy.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup on that view can return it.
        setRootTag(root);
        // Ensures the first executeBindings pass sets the policy text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough because only one dirty bit exists; it also
                // replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear under the lock, so an invalidateAll arriving during the update sets
            // the flag again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // The string is read from resources on each pass and rendered with links by
                // setHtmlTextWithLinks.
                BindingUtilsKt.setHtmlTextWithLinks(this.gotocookiepolicy, this.gotocookiepolicy.getResources().getString(R.string.cookiepolicy));
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
