/*
 * Binds one author row of the search results: the root RelativeLayout forwards taps to a
 * SoundInteractionListener, and the title TextView shows the author's name. Each setter stores its
 * variable, sets its bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose bits are set. A tap
 * goes through the callback OnClickListener built with source id 1 into _internalCallbackOnClick,
 * which reads the author and callback fields at that moment.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchAuthorElementBindingImpl extends SearchAuthorElementBinding  implements fr.obbetro.arteradio.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public SearchAuthorElementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: index 0 is the root layout and index 1 the title. With no included
        // layouts and no id-only views, both are found through their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SearchAuthorElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 1);
        // Runs last, after mCallback22 exists, so the first pass can attach it. It replaces the
        // all-ones initial mDirtyFlags with just the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind: both masks in executeBindings contain it, so the
                // title is refreshed and the click listener attached.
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
        // 2: author, 3: callback
        if (2 == variableId) {
            setAuthor((fr.obbetro.arteradio.mobile.model.v2.Author) variable);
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
    public void setAuthor(@Nullable fr.obbetro.arteradio.mobile.model.v2.Author Author) {
        this.mAuthor = Author;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable fr.obbetro.arteradio.mobile.ui.SoundInteractionListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 lies in neither mask of executeBindings, so this rebind changes no view; the
            // new listener is used because a tap reads mCallback when it happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
            // Taking and clearing the flags under the lock keeps bits set by a setter during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String authorName = null;
        fr.obbetro.arteradio.mobile.model.v2.Author author = mAuthor;
        fr.obbetro.arteradio.mobile.ui.SoundInteractionListener callback = mCallback;

        // 0x5 is author (0x1) plus full rebind (0x4). Example: after only setAuthor, dirtyFlags is
        // 0x1; 0x1 & 0x5 is non-zero, so the name is read and set; 0x1 & 0x4 is 0, so the listener
        // is left as is.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null author leaves authorName null, and the title is set to null text.
                if (author != null) {
                    // read author.name
                    authorName = author.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, authorName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // author
        fr.obbetro.arteradio.mobile.model.v2.Author author = mAuthor;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        fr.obbetro.arteradio.mobile.ui.SoundInteractionListener callback = mCallback;

        // sourceId is not checked because only one listener, id 1, is wired. Without a callback
        // the tap does nothing; the author is passed as read, even if null.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {

            callback.openAuthorPage(author, callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): author
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
