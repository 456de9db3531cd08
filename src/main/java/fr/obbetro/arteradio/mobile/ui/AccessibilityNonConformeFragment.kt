/*
 * Shows the accessibility statement screen: it inflates a fixed layout, then fills four text views
 * from HTML string resources. Each view is filled after the layout exists, and each of its links
 * can be tapped.
 */
package fr.obbetro.arteradio.mobile.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import fr.obbetro.arteradio.mobile.R

class AccessibilityNonConformeFragment : Fragment() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_accessibility_non_conforme, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyHtml(view, R.id.text1, R.string.accessibility_paragraph_1)
        applyHtml(view, R.id.text2, R.string.accessibility_paragraph_2)

        applyHtml(view, R.id.accessibility_paragraph_4_textview, R.string.accessibility_paragraph_4)
        applyHtml(view, R.id.accessibility_links, R.string.accessibility_paragraph_5)
    }

    /**
     * Looks up the view by id, parses the HTML string with the legacy mode, and sets the result as
     * its text. The link movement method is what lets taps on the parsed links open them; without
     * it they show as plain styled text.
     */
    private fun applyHtml(view: View, textViewId: Int, stringResId: Int) {
        val textView = view.findViewById<TextView>(textViewId)
        val html = getString(stringResId)
        val text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
