@file:JvmName("MediaPlaybackServiceKt")

package fr.obbetro.arteradio.mobile.services

import android.net.Uri

/**
 * This is the MediaId root of all songs that can be browsed.
 */
const val MY_MEDIA_ROOT_ID = "media_root_id"

/**
 * The MediaId root which represents the absence of all songs.
 */
const val MY_EMPTY_MEDIA_ROOT_ID = "empty_root_id"

const val CUSTOM_PREP = "CUSTOM_PREP"
const val CLEAR_QUEUE = "CLEAR_QUEUE"

const val UPDATE_NOTIF = "UPDATE_NOTIF"

const val CHANNEL_ID = "ARTERADIO_09876"
const val NOTIFICATION_ID = 1
const val NEXT_SOUND_TITLE = "next..."

/**
 * Top-level vars are one shared copy per process, lost when the process is killed.
 */
var lastPosition = 0L
/**
 * 1.0f is the normal playback rate.
 */
var speed = 1.0f
var currentMediaId: String? = null
var oldUri: Uri?=null
