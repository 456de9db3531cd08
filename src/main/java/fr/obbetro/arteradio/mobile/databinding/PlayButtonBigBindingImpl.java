/*
 * Binds a sound, a hide-time flag and a playing flag onto a layout made of a LinearLayout, an
 * ImageView and a TextView. Each setter stores its value, sets one bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes those bits and uses them to choose between loadPlayButton
 * on the TextView and updatePlayButton on the ImageView.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity;

public class PlayButtonBigBindingImpl extends PlayButtonBigBinding  {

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

    public PlayButtonBigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the three bound views by index. Index 0 is the root LinearLayout, 1
        // is the ImageView handed to the superclass as play, and 2 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PlayButtonBigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.play.setTag(null);
        setRootTag(root);
        // Marks everything as changed, so the first executeBindings pass runs both binding calls
        // even if no setter was ever used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 means a full refresh, and it replaces the all-ones start value. The setters
                // use 0x1 for hideTime, 0x2 for sound and 0x4 for isPlaying.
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
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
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
        // Reading and zeroing the flags in one locked step means a setter call made after this
        // point sets new bits and schedules another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hideTime = mHideTime;
        ContentEntity sound = mSound;
        java.lang.Boolean isPlaying = mIsPlaying;
        if ((dirtyFlags & 0xfL) != 0) {
                // read safeUnbox(hideTime)
                boolean hideTimeCallSafeUnboxHideTime = false;
                // read safeUnbox(isPlaying)
                boolean isPlayingCallSafeUnboxIsPlaying = false;
                // read sound.durationInSeconds
                int soundDurationInSeconds = 0;
                // read sound.uuid
                java.lang.String soundUuid = null;

                // safeUnbox turns a null Boolean into false, so unset flags count as false.
                hideTimeCallSafeUnboxHideTime = androidx.databinding.ViewDataBinding.safeUnbox(hideTime);
                isPlayingCallSafeUnboxIsPlaying = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying);

                // With no sound, the duration stays 0 and the uuid stays null, and both are still
                // passed on.
                if (sound != null) {
                    soundDurationInSeconds = sound.getDurationInSeconds();
                    soundUuid = sound.getUuid();
                }

                fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadPlayButton(this.mboundView2, soundDurationInSeconds, hideTimeCallSafeUnboxHideTime, soundUuid, isPlayingCallSafeUnboxIsPlaying);
            // The mask 0xe leaves out the hideTime bit. After setHideTime alone, dirtyFlags is 0x1
            // and 0x1 & 0xe is 0, so only the text is reloaded. A sound change, a playing change
            // or invalidateAll updates both views.
            if ((dirtyFlags & 0xeL) != 0) {
                fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.updatePlayButton(this.play, soundUuid, isPlayingCallSafeUnboxIsPlaying);
            }
        }
    }
}
