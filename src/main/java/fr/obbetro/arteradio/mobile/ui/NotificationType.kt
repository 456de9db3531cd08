/*
 * What MainActivity.showNotification's message is about: playlist, favorites, downloads or
 * subscriptions.
 */
package fr.obbetro.arteradio.mobile.ui

enum class NotificationType() {
    sound,
    favorite,
    download,
    subscription,
}
