/*
 * View type codes for the playlist adapter, and MIN_DISTANCE.
 */
@file:JvmName("ArteRadioPlaylistAdapterKt")

package fr.obbetro.arteradio.mobile.ui.adapters

val SOUND_VIEW = 0
val INTER_TITLE_VIEW_ADDED = 1
val INTER_TITLE_VIEW_LISTED = 2

val MIN_DISTANCE = 150
