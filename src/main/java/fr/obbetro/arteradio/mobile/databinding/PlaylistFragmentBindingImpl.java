/*
 * Binds the playlist_fragment layout and pushes the sound variable into the nested
 * playlist_element binding. It also flags that nested binding as the current element. The setters
 * record dirty bits under a lock and request a rebind. executeBindings takes those bits, copies
 * the sound into the child only when the sound changed or a full rebind is pending, and then
 * always runs the child's pending bindings. Bit 0x1 marks a change reported by the child, 0x4 a
 * new sound and 0x8 a full rebind.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity;

public class PlaylistFragmentBindingImpl extends PlaylistFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: index 0 is the outer LinearLayout, 1 the inner one, 2 the included
        // playlist_element, and 3 to 5 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"playlist_element"},
            new int[] {2},
            new int[] {R.layout.playlist_element});
        // Maps each view id to the slot the constructor later reads, for example close_button to
        // slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.delete_all, 4);
        sViewsWithIds.put(R.id.list_recycler, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public PlaylistFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills the six-slot array before the
        // private constructor casts each entry to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlaylistFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (fr.obbetro.arteradio.mobile.databinding.PlaylistElementBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Registering the child lets this binding forward lifecycle and pending-rebind handling to
        // it.
        setContainedBinding(this.currentSound);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the flags to the full-rebind bit so that the first executeBindings pushes the sound
        // and the current-element flag into the child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, because 0x8 already covers every binding
                // expression in this layout.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full rebind also reapplies everything inside the
        // included element.
        currentSound.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested element counts, so callers waiting on this binding also wait
        // for the child.
        if (currentSound.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7 and 42 route to the two typed setters; any other id returns false so the caller
        // knows this layout has no such variable.
        if (7 == variableId) {
            setCurrentplaylist((fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist) variable);
        }
        else if (42 == variableId) {
            setSound((fr.obbetro.arteradio.mobile.model.v2.ContentEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the playlist: it sets no dirty bit and requests no rebind, and executeBindings
     * never reads it.
     */
    public void setCurrentplaylist(@Nullable fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist Currentplaylist) {
        this.mCurrentplaylist = Currentplaylist;
    }
    public void setSound(@Nullable fr.obbetro.arteradio.mobile.model.v2.ContentEntity Sound) {
        this.mSound = Sound;
        synchronized(this) {
            // Bit 0x4 tells executeBindings to copy the new sound into the nested element on the
            // next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested element gets the same owner, so any lifecycle-aware expressions inside it
        // follow this fragment's lifecycle.
        currentSound.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentSound((fr.obbetro.arteradio.mobile.databinding.PlaylistElementBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentSound(fr.obbetro.arteradio.mobile.databinding.PlaylistElementBinding CurrentSound, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Any change reported by the child at field 0 marks bit 0x1 and returns
                        // true, which schedules a rebind.
                        mDirtyFlags |= 0x1L;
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
            // The flags are read and cleared under the lock before any views are touched, so a
            // setter called during binding sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentEntity sound = mSound;
        // 0xc is 0x4 or 0x8: the sound is pushed after setSound or on a full rebind, and a null
        // sound is passed through as null.
        if ((dirtyFlags & 0xcL) != 0) {
            this.currentSound.setSound(sound);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full rebind sets the nested element's current flag, so it is applied once and
            // is not repeated on later sound changes.
            this.currentSound.setIscurrent(true);
        }
        // Runs the child's bindings now so that the values just set appear in the same frame as
        // this layout's.
        executeBindingsOn(currentSound);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
