/*
 * Concrete binding for myparams_fragment that locates views and keeps no data. A static table maps
 * each view id to a slot in the array that mapBindings fills. The constructor hands those slots to
 * the parent's fields, clears the root view's tag and marks the binding dirty. Because there are
 * no variables or observable fields, setVariable, onFieldChange and executeBindings only return a
 * fixed result or clear the dirty flags.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.R;

public class MyparamsFragmentBindingImpl extends MyparamsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot: slot 0 is the root and these ids fill slots 1 to 20,
        // which is why mapBindings asks for 21 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.foreground, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.themeParam, 4);
        sViewsWithIds.put(R.id.themeImg, 5);
        sViewsWithIds.put(R.id.accessibilityParam, 6);
        sViewsWithIds.put(R.id.AccImg, 7);
        sViewsWithIds.put(R.id.stockageParam, 8);
        sViewsWithIds.put(R.id.StockImg, 9);
        sViewsWithIds.put(R.id.cookiesParam, 10);
        sViewsWithIds.put(R.id.cookImg, 11);
        sViewsWithIds.put(R.id.helpParam, 12);
        sViewsWithIds.put(R.id.helpImg, 13);
        sViewsWithIds.put(R.id.creditParam, 14);
        sViewsWithIds.put(R.id.credImg, 15);
        sViewsWithIds.put(R.id.legalParam, 16);
        sViewsWithIds.put(R.id.legalImg, 17);
        sViewsWithIds.put(R.id.accessibilityNonConformeParam, 18);
        sViewsWithIds.put(R.id.accessibilityNonConformeImg, 19);
        sViewsWithIds.put(R.id.versionlabel, 20);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public MyparamsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover the root plus the twenty id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MyparamsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: AccImg comes first and
        // takes slot 7, the slot R.id.AccImg maps to in the table above.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (ImageView) bindings[19]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[6]
            , (ImageView) bindings[11]
            , (RelativeLayout) bindings[10]
            , (ImageView) bindings[15]
            , (RelativeLayout) bindings[14]
            , (ImageView) bindings[2]
            , (ImageView) bindings[13]
            , (RelativeLayout) bindings[12]
            , (ImageView) bindings[17]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[8]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[20]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared once it is held in mboundView0; setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough since executeBindings has nothing to write into the
                // views.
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
        // Accepts any id and reports it as set without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, every change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, so hasPendingBindings turns false after the first pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
