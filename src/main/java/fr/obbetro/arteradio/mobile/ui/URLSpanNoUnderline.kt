package fr.obbetro.arteradio.mobile.ui

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A link span drawn without underline, in the given text colour (see stripUnderlines in
 * BindingUtils.kt).
 */
class URLSpanNoUnderline(url: String?, private val color: Int) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = color
    }
}
