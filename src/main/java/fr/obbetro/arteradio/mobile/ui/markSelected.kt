/*
 * Turns on the view's selected state, the counterpart of setUnselected.
 */
package fr.obbetro.arteradio.mobile.ui

import android.view.View

/* Manage UI */
fun markSelected(view: View) {
    view.isSelected = true
}
