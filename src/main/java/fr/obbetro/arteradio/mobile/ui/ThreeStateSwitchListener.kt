/*
 * Callback that reports the new integer value when a three-state switch changes.
 */
package fr.obbetro.arteradio.mobile.ui

interface ThreeStateSwitchListener {
    fun onValueChanged(value: Int)
}
