/*
 * Binds a sound, a hide-time flag and a playing flag onto the play_button layout: a root
 * LinearLayout, the play ImageView and a TextView. The setters store a value, OR a bit into
 * mDirtyFlags and request a rebind. executeBindings then reads and clears those bits under the
 * object lock and decides whether only the TextView is reloaded or the ImageView is updated as
 * well.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity;

public class PlayButtonBindingImpl extends PlayButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PlayButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 passed to mapBindings is the size of the view array. Slot 0 is the root, slot 1
        // becomes play through the superclass, and slot 2 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PlayButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.play.setTag(null);
        setRootTag(root);
        // Sets the refresh bit so the first binding pass draws both views from whatever values are
        // present, all of which may still be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 is hideTime, 0x2 is sound, 0x4 is isPlaying, and 0x8 is this
                // full refresh.
                mDirtyFlags = 0x8L;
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
        // The ids are the same ones the setters report through notifyPropertyChanged. Any other id
        // leaves everything unchanged and returns false, and a mistyped value fails at the cast.
        if (15 == variableId) {
            setHideTime((java.lang.Boolean) variable);
        }
        else if (42 == variableId) {
            setSound((ContentEntity) variable);
        }
        else if (24 == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHideTime(@Nullable java.lang.Boolean HideTime) {
        this.mHideTime = HideTime;
        synchronized(this) {
            // Only the flag update is locked. The field itself is written before the lock, so a
            // pending pass reads the latest value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setSound(@Nullable ContentEntity Sound) {
        this.mSound = Sound;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset together, so a setter that runs during binding sets fresh
        // bits and is picked up by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hideTime = mHideTime;
        ContentEntity sound = mSound;
        java.lang.Boolean isPlaying = mIsPlaying;
        // Any bit from 0x1 to 0x8 reloads the TextView.
        if ((dirtyFlags & 0xfL) != 0) {
                // read safeUnbox(hideTime)
                boolean hideTimeCallSafeUnboxHideTime = false;
                // read safeUnbox(isPlaying)
                boolean isPlayingCallSafeUnboxIsPlaying = false;
                // read sound.durationInSeconds
                int soundDurationInSeconds = 0;
                // read sound.uuid
                java.lang.String soundUuid = null;

                // A null Boolean unboxes to false here rather than throwing.
                hideTimeCallSafeUnboxHideTime = androidx.databinding.ViewDataBinding.safeUnbox(hideTime);
                isPlayingCallSafeUnboxIsPlaying = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying);

                // A null sound yields duration 0 and a null uuid, and both values are still passed
                // to both binding calls.
                if (sound != null) {
                    soundDurationInSeconds = sound.getDurationInSeconds();
                    soundUuid = sound.getUuid();
                }

                fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadPlayButton(this.mboundView2, soundDurationInSeconds, hideTimeCallSafeUnboxHideTime, soundUuid, isPlayingCallSafeUnboxIsPlaying);
            // The hideTime bit alone does not reach the ImageView. For example, dirtyFlags 0x1
            // gives 0x1 & 0xe = 0, while 0x2 from setSound gives 0x2 and runs updatePlayButton.
            if ((dirtyFlags & 0xeL) != 0) {
                fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.updatePlayButton(this.play, soundUuid, isPlayingCallSafeUnboxIsPlaying);
            }
        }
    }
}
