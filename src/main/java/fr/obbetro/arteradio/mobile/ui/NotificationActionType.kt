/*
 * Tells MainActivity.showNotification whether to report an addition or a removal.
 */
package fr.obbetro.arteradio.mobile.ui

enum class NotificationActionType() {
    add,
    remove
}
