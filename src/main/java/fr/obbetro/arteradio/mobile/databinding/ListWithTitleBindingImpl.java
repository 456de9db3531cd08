/*
 * Binds a titled list layout to five variables and pushes their values into its views. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the object lock and updates only the views whose mask matches; bit
 * 0x20 stands for a full refresh and appears in every mask. Grid mode picks the recycler's end
 * padding, noSpace hides the FrameLayout, the external end margin flag chooses which of two plain
 * views shows and whether the recycler scrolls nested, and the title goes straight to the
 * TextView.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import fr.obbetro.arteradio.mobile.R;

public class ListWithTitleBindingImpl extends ListWithTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id table, mapBindings locates all six views through
        // their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Visible only when the external end margin flag is false or null.
     */
    @NonNull
    private final View mboundView2;
    /**
     * Visible only when the external end margin flag is true.
     */
    @NonNull
    private final View mboundView3;
    /**
     * Set to GONE when noSpace is true, otherwise VISIBLE.
     */
    @NonNull
    private final FrameLayout mboundView4;

    public ListWithTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout, 1 the title, 2 and 3 the plain views, 4 the
        // FrameLayout and 5 the RecyclerView; the private constructor casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListWithTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields watched; no variable here is an observable
        // object, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[5]
            , (TextView) bindings[1]
            );
        // Clears the tags mapBindings relied on, now that each view is held in a field.
        this.listRecycler.setTag(null);
        this.listTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes every view, with unset
        // variables reading as false or null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x20 is part of every mask tested in
                // executeBindings, so any bits already pending are covered.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids are the generated BR values
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setIsGrid((Boolean) variable);
        }
        else if (29 == variableId) {
            setNoSpace((Boolean) variable);
        }
        else if (14 == variableId) {
            setHasExternalEndMargin((Boolean) variable);
        }
        else if (48 == variableId) {
            setTitle((String) variable);
        }
        else if (19 == variableId) {
            setIconOrImgSrc((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsGrid(@Nullable Boolean IsGrid) {
        this.mIsGrid = IsGrid;
        synchronized(this) {
            // Bit 0x1 is isGrid; the other setters use 0x2 for noSpace, 0x4 for
            // hasExternalEndMargin and 0x8 for title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setNoSpace(@Nullable Boolean NoSpace) {
        this.mNoSpace = NoSpace;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setHasExternalEndMargin(@Nullable Boolean HasExternalEndMargin) {
        this.mHasExternalEndMargin = HasExternalEndMargin;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setIconOrImgSrc(@Nullable Drawable iconOrImgSrc) {
        this.mIconOrImgSrc = iconOrImgSrc;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter on another thread that runs
        // afterwards sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Boolean isGrid = mIsGrid;
        Boolean noSpace = mNoSpace;
        Boolean hasExternalEndMargin = mHasExternalEndMargin;
        String title = mTitle;
        boolean isGrid_Boolean_false = false;
        boolean isGrid_Boolean = false;
        float float64 = 0f;
        boolean noSpace_Boolean_false = false;
        boolean noSpace_Boolean = false;
        int noSpaceVisibility = View.VISIBLE;
        boolean hasExternalEndMargin_Boolean_false = false;
        boolean hasExternalEndMargin_Boolean = false;
        int hasExternalEndMarginVisibility = View.VISIBLE;
        int noExternalEndMarginVisibility = View.VISIBLE;
        boolean noExternalEndMargin = false;

        if ((dirtyFlags & 0x21L) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset isGrid selects
                // padding_null.
                isGrid_Boolean = ViewDataBinding.safeUnbox(isGrid);
            isGrid_Boolean_false = ViewDataBinding.safeUnbox(isGrid);
            if((dirtyFlags & 0x21L) != 0) {
                if(isGrid_Boolean_false) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // Example: setIsGrid(true) leaves flags 0x1, which matches mask 0x21, so the
                // recycler's end padding becomes the padding_complementary dimension in pixels.
                float64 = isGrid_Boolean ? listRecycler.getResources().getDimension(R.dimen.padding_complementary) : listRecycler.getResources().getDimension(R.dimen.padding_null);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                noSpace_Boolean = ViewDataBinding.safeUnbox(noSpace);
            noSpace_Boolean_false = ViewDataBinding.safeUnbox(noSpace);
            if((dirtyFlags & 0x22L) != 0) {
                if(noSpace_Boolean_false) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // noSpace true gives GONE for mboundView4; false or null keeps it VISIBLE.
                noSpaceVisibility = noSpace_Boolean ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x24L) != 0) {
                hasExternalEndMargin_Boolean = ViewDataBinding.safeUnbox(hasExternalEndMargin);
            hasExternalEndMargin_Boolean_false = ViewDataBinding.safeUnbox(hasExternalEndMargin);
            if((dirtyFlags & 0x24L) != 0) {
                if(hasExternalEndMargin_Boolean_false) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
            }

                // Example: hasExternalEndMargin true makes mboundView3 VISIBLE, mboundView2 GONE
                // and turns nested scrolling off; false or null reverses all three.
                hasExternalEndMarginVisibility = hasExternalEndMargin_Boolean ? View.VISIBLE : View.GONE;
                noExternalEndMarginVisibility = hasExternalEndMargin_Boolean ? View.GONE : View.VISIBLE;
                noExternalEndMargin = !hasExternalEndMargin_Boolean;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Nested scrolling is only set when the build SDK is 21 or higher, while the two
            // visibilities are updated on every level.
            if (getBuildSdkInt() >= 21) {

                this.listRecycler.setNestedScrollingEnabled(noExternalEndMargin);
            }
                this.mboundView2.setVisibility(noExternalEndMarginVisibility);
                this.mboundView3.setVisibility(hasExternalEndMarginVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
                ViewBindingAdapter.setPaddingEnd(this.listRecycler, float64);
        }
        // Only the title bit or a full refresh rewrites the text, so changing another variable
        // leaves the title alone.
        if ((dirtyFlags & 0x28L) != 0) {
                TextViewBindingAdapter.setText(this.listTitle, title);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                this.mboundView4.setVisibility(noSpaceVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
