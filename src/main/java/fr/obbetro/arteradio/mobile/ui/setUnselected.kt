/*
 * Clears the view's selected state, undoing markSelected or addDownloadAndSelect.
 */
package fr.obbetro.arteradio.mobile.ui

import android.view.View

/* Manage UI */
fun setUnselected(view: View) {
    view.isSelected = false
}
