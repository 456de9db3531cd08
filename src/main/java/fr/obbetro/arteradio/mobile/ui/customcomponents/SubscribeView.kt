/*
 * Hosts the subscribe layout through data binding and mirrors a selected flag onto both the inner
 * button and the binding variable, so that state can be set and read back.
 */
package fr.obbetro.arteradio.mobile.ui.customcomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import fr.obbetro.arteradio.mobile.databinding.ViewSubscribeBinding

class SubscribeView @JvmOverloads constructor(
    context : Context, attrs : AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's root becomes a child of this FrameLayout.
     */
    private val binding = ViewSubscribeBinding.inflate(LayoutInflater.from(context), this, true)

    fun updateSelectedStatus(isSelected: Boolean){
        binding.subbutton.isSelected = isSelected
        binding.isSelected = isSelected
        // Applies the new variable right away rather than on the next frame, so the layout already
        // reflects it when this returns.
        binding.executePendingBindings()
    }

    /**
     * Reads back the binding variable that updateSelectedStatus writes, so its nullable type comes
     * from that variable.
     */
    fun isSubscribed(): Boolean? {
        return binding.isSelected
    }
}
