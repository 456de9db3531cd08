package fr.obbetro.arteradio.mobile.ui

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN

/**
 * BottomSheetBehavior listener
 *  - shows the background when the sheet is collapsed or expanded
 *  - hides the overlay when the sheet is hidden
 * @param viewBg opaque background
 * @param activity relative activity
 */
class BottomSheetStateListener(private val viewBg: FrameLayout, private val activity: MainActivity) :
    BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // do nothing
    }

    /**
     * Dragging, settling and other states leave the background unchanged.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            // Both resting states force the background visible and fully opaque, whatever alpha it
            // had before.
            STATE_COLLAPSED, STATE_EXPANDED -> {
                viewBg.visibility = View.VISIBLE
                viewBg.alpha = 1f
            }
            // The overlay is animated away only while the background is still visible. A second
            // hidden state then does not replay the animation.
            STATE_HIDDEN -> if (viewBg.visibility == View.VISIBLE) {
                activity.hideOverlayWithAnimation()
            }
        }
    }
}
