/*
 * Binds one row of the search history list: the title shows the stored search term, and a tap on
 * the title sends that term back through SearchInteractionListener.search. Setters mark bit 0x1
 * (callback) or 0x2 (term) in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits under the object lock. The one click listener, source id 1, reads the callback and term
 * only when tapped, so it is attached once, on the full rebind.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.obbetro.arteradio.mobile.R;

public class SearchHistoryElementBindingImpl extends SearchHistoryElementBinding implements fr.obbetro.arteradio.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // loupe has an id but no binding expression, so it takes slot 2 by id; slot 0 is the root
        // and slot 1 the title, found by tag.
        sViewsWithIds.put(R.id.loupe, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public SearchHistoryElementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchHistoryElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback26 is built, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 3: callback, 35: searchTerm
        if (3 == variableId) {
            setCallback((fr.obbetro.arteradio.mobile.ui.SearchInteractionListener) variable);
        }
        else if (35 == variableId) {
            setSearchTerm((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable fr.obbetro.arteradio.mobile.ui.SearchInteractionListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x1 is outside both masks of executeBindings, so no view changes; a tap reads
            // the new callback.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSearchTerm(@Nullable java.lang.String SearchTerm) {
        this.mSearchTerm = SearchTerm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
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
        fr.obbetro.arteradio.mobile.ui.SearchInteractionListener callback = mCallback;
        java.lang.String searchTerm = mSearchTerm;
        // The listener goes on the title, not the root layout, so only taps on the text trigger a
        // search.
        if ((dirtyFlags & 0x4L) != 0) {

            this.title.setOnClickListener(mCallback26);
        }
        // 0x6 is the term bit (0x2) plus full rebind (0x4). Example: after only setSearchTerm, 0x2
        // & 0x6 is non-zero and the text updates, while 0x2 & 0x4 is 0 and the listener is left
        // alone.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, searchTerm);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback
        fr.obbetro.arteradio.mobile.ui.SearchInteractionListener callback = mCallback;
        // searchTerm
        java.lang.String searchTerm = mSearchTerm;
        // callback != null
        boolean callbackJavaLangObjectNull = false;

        // sourceId is not checked since only id 1 is wired. Without a callback the tap does
        // nothing; the term is passed as stored, even if null.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {

            callback.search(searchTerm, true, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): searchTerm
        flag 2 (0x4L): null
    flag mapping end*/
}
