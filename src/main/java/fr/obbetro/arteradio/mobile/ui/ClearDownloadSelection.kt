/*
 * Resets a view's selected state to false and changes nothing else on it.
 */
package fr.obbetro.arteradio.mobile.ui

import android.view.View

fun clearDownloadSelection(view: View) {
    view.isSelected = false
}
