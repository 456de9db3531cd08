/*
 * Image view that forces a square size: the parent class measures it as usual, then the longer
 * side is cut down to match the shorter one.
 */
package fr.obbetro.arteradio.mobile.ui

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class AutoSquareImageView :AppCompatImageView
{
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // set the dimensions
        val height = measuredHeight
        val width = measuredWidth
        // Keeps the smaller side for both, so a 300 by 200 measurement becomes 200 by 200; equal
        // sides stay as they are.
        if (width > height) setMeasuredDimension(height,height) else setMeasuredDimension(width, width)
    }
}
