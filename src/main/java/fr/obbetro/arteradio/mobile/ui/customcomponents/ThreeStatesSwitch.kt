/*
 * Turns a seek bar with the three positions 0, 1 and 2 into a refused, neutral and accepted
 * switch. Each progress change swaps the background drawable and forwards the value to a
 * ThreeStateSwitchListener. Touch start and stop are compared so that a tap cycles the state and a
 * drag released in the middle lands on accepted. setListener must be called before any progress
 * change, since the listener is a lateinit field.
 */
package fr.obbetro.arteradio.mobile.ui.customcomponents

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.ui.ThreeStateSwitchListener

class ThreeStatesSwitch : AppCompatSeekBar, SeekBar.OnSeekBarChangeListener {

    /**
     * Not set by any constructor; onProgressChanged reads it, so a progress change before
     * setListener throws.
     */
    private lateinit var threeStateSwitchListener: ThreeStateSwitchListener
    /**
     * Progress seen when the current touch began, compared against the progress at release to tell
     * a tap from a drag.
     */
    var lastValue: Int? = 1


    constructor(context: Context) : super(context) {
        max = 2
        progress = 1
        setBackgroundResource(R.drawable.switch_neutral_inset)
        // The listener is attached only after progress is set to 1, so that initial value does not
        // reach the uninitialised threeStateSwitchListener.
        setOnSeekBarChangeListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        max = 2
        progress = 1
        setBackgroundResource(R.drawable.switch_neutral_inset)
        setOnSeekBarChangeListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        max = 2
        progress = 1
        setBackgroundResource(R.drawable.switch_neutral_inset)
        setOnSeekBarChangeListener(this)
    }

    fun setListener(listener: ThreeStateSwitchListener) {
        threeStateSwitchListener = listener
    }

    /**
     * Runs for drags and for the programmatic changes made in onStopTrackingTouch, so the listener
     * can receive intermediate values during a drag.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if(progress < 1){
            setBackgroundResource(R.drawable.switch_refused_inset)
        }
        else if(progress > 1){
            setBackgroundResource(R.drawable.switch_accepted_inset)
        }
        else{
            setBackgroundResource(R.drawable.switch_neutral_inset)
        }
        threeStateSwitchListener.onValueChanged(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        lastValue = seekBar?.progress
    }

    /**
     * A tap leaves progress unchanged and moves 1 to 2, 2 to 0 and 0 to 2. A drag released on 1,
     * for example 0 to 1, is pushed to 2. Each assignment then goes back through
     * onProgressChanged.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val areEqual = seekBar?.progress == lastValue
        if(areEqual){
            when {
                seekBar?.progress == 1 -> {
                    progress = 2
                }
                seekBar?.progress == 2 -> {
                    progress = 0
                }
                seekBar?.progress == 0 -> {
                    progress = 2
                }
            }
        }
        else{
            if(seekBar?.progress == 1){
                progress = 2
            }
        }

    }
}
