/*
 * Runs the duration filter sheet of the search screen. A tap on any of four rows calls the
 * SearchInteractionListener's updateDuration with that row's bounds and label. setSelectedEntry
 * then decides which row is bold and which of four tick icons is visible. Each setter sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings takes the bits under the object lock and
 * uses 0x4 (full rebind) and 0x6 (selection or full) to choose what to refresh. The four click
 * listeners share _internalCallbackOnClick, which tells them apart by source id and reads
 * mCallback only when a tap happens.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.obbetro.arteradio.mobile.R;

public class SearchDurationsBindingImpl extends SearchDurationsBinding implements fr.obbetro.arteradio.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions get slots 9 to 13 by id; slots 0 to 8 are
        // the views whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 9);
        sViewsWithIds.put(R.id.download_options, 10);
        sViewsWithIds.put(R.id.air_options, 11);
        sViewsWithIds.put(R.id.share_options, 12);
        sViewsWithIds.put(R.id.cancel_options, 13);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SearchDurationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SearchDurationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, airOptions
        // is slot 11, allDurations slot 1 and bottomMenu slot 0, and changing one side alone would
        // hand a view to the wrong field or fail its cast.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            );
        this.allDurations.setTag(null);
        this.bottomMenu.setTag(null);
        this.closeModal.setTag(null);
        this.from0To20.setTag(null);
        this.from20To40.setTag(null);
        this.tick1.setTag(null);
        this.tick2.setTag(null);
        this.tick3.setTag(null);
        this.tick4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 4);
        // Source ids match the switch in _internalCallbackOnClick: 1 is allDurations, 2 from0To20,
        // 3 from20To40 and 4 closeModal.
        mCallback2 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 2);
        mCallback3 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 3);
        mCallback1 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 1);
        // Called last, after all four listeners exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, so a full rebind reattaches the listeners and recomputes
                // every row.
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
        // 3: callback, 37: selectedEntry
        if (3 == variableId) {
            setCallback((fr.obbetro.arteradio.mobile.ui.SearchInteractionListener) variable);
        }
        else if (37 == variableId) {
            // A value that is not a String fails the cast with ClassCastException.
            setSelectedEntry((java.lang.String) variable);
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
            // Bit 0x1 is outside both masks, so only taps see the new callback; no view changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSelectedEntry(@Nullable java.lang.String SelectedEntry) {
        this.mSelectedEntry = SelectedEntry;
        synchronized(this) {
            // Bit 0x2 falls in the 0x6 mask, so the next pass recomputes bold and tick state for
            // all rows.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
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
            // Taking and clearing the flags under the lock keeps bits set during this pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.obbetro.arteradio.mobile.ui.SearchInteractionListener callback = mCallback;
        java.lang.String selectedEntry = mSelectedEntry;
        boolean from0To20Bold = false;
        boolean from20To40Bold = false;
        boolean closeModalBold = false;
        boolean allDurationsBold = false;
        boolean tick1Selected = false;
        boolean tick2Selected = false;
        boolean tick3Selected = false;
        boolean tick4Selected = false;
        int tick1Visibility = 0;
        int tick2Visibility = 0;
        int tick3Visibility = 0;
        int tick4Visibility = 0;

        // 0x6 is selectedEntry (0x2) or full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null selection every flag stays false, so all rows render not bold and
                // every tick is GONE. Otherwise duration_all marks allDurations and tick1,
                // duration_20_30 marks from0To20 and tick2, duration_20_40 marks from20To40 and
                // tick3, and duration_40 marks closeModal and tick4. Example: a selection equal to
                // the duration_20_40 text makes from20To40 bold, sets tick3 VISIBLE and hides the
                // rest.
                if (selectedEntry != null) {
                    // equals compares exact text, so the selection must equal the resource string
                    // as resolved from the current resources.
                    from0To20Bold = selectedEntry.equals(from0To20.getResources().getString(R.string.duration_20_30));
                    tick3Selected = selectedEntry.equals(tick3.getResources().getString(R.string.duration_20_40));
                    tick1Selected = selectedEntry.equals(tick1.getResources().getString(R.string.duration_all));
                    tick2Selected = selectedEntry.equals(tick2.getResources().getString(R.string.duration_20_30));
                    from20To40Bold = selectedEntry.equals(from20To40.getResources().getString(R.string.duration_20_40));
                    closeModalBold = selectedEntry.equals(closeModal.getResources().getString(R.string.duration_40));
                    allDurationsBold = selectedEntry.equals(allDurations.getResources().getString(R.string.duration_all));
                    tick4Selected = selectedEntry.equals(tick4.getResources().getString(R.string.duration_40));
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(tick3Selected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(tick1Selected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(tick2Selected) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(tick4Selected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // GONE rather than INVISIBLE, so an unselected tick takes no space.
                tick3Visibility = ((tick3Selected) ? (View.VISIBLE) : (View.GONE));
                tick1Visibility = ((tick1Selected) ? (View.VISIBLE) : (View.GONE));
                tick2Visibility = ((tick2Selected) ? (View.VISIBLE) : (View.GONE));
                tick4Visibility = ((tick4Selected) ? (View.VISIBLE) : (View.GONE));
        }
        // Listeners are attached only on a full rebind; they never change afterwards because they
        // read mCallback when tapped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.allDurations.setOnClickListener(mCallback1);
            this.closeModal.setOnClickListener(mCallback4);
            this.from0To20.setOnClickListener(mCallback2);
            this.from20To40.setOnClickListener(mCallback3);
        }
        // All four rows and ticks are rewritten together whenever the selection changes, so a
        // previously selected row loses its bold and tick in the same pass.
        if ((dirtyFlags & 0x6L) != 0) {

            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.setBold(this.allDurations, allDurationsBold);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.setBold(this.closeModal, closeModalBold);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.setBold(this.from0To20, from0To20Bold);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.setBold(this.from20To40, from20To40Bold);
            this.tick1.setVisibility(tick1Visibility);
            this.tick2.setVisibility(tick2Visibility);
            this.tick3.setVisibility(tick3Visibility);
            this.tick4.setVisibility(tick4Visibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId picks the row. Each case does nothing when no callback is set, and an id
        // outside 1 to 4 matches no case.
        boolean callbackJavaLangObjectNull = false;
        java.lang.String durationLabel = null;
        // callback
        fr.obbetro.arteradio.mobile.ui.SearchInteractionListener callback = mCallback;
        // Bounds per source: 1 → (null, null, duration_all), 2 → (0, 20, duration_20_30), 3 → (20,
        // 40, duration_20_40), 4 → (40, -1, duration_40). Each label is read from resources at tap
        // time.
        switch(sourceId) {
            case 4: {

                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    durationLabel = closeModal.getResources().getString(R.string.duration_40);

                    callback.updateDuration(40, -1, durationLabel);
                }
                break;
            }
            case 2: {

                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    durationLabel = from0To20.getResources().getString(R.string.duration_20_30);

                    callback.updateDuration(0, 20, durationLabel);
                }
                break;
            }
            case 3: {

                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    durationLabel = from20To40.getResources().getString(R.string.duration_20_40);

                    callback.updateDuration(20, 40, durationLabel);
                }
                break;
            }
            case 1: {

                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    durationLabel = allDurations.getResources().getString(R.string.duration_all);

                    callback.updateDuration(null, null, durationLabel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): selectedEntry
        flag 2 (0x4L): null
    flag mapping end*/
}
