/*
 * Sets or clears a view's selected state from within a coroutine.
 */
package fr.obbetro.arteradio.mobile.ui

import android.view.View

internal suspend fun setViewSelected(imageView: View, selected: Boolean) {
    imageView.isSelected = selected
}
