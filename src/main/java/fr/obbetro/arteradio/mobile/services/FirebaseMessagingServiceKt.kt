/*
 * Shared intent extra keys and request code for push notification intents.
 */
@file:JvmName("FirebaseMessagingServiceKt")

package fr.obbetro.arteradio.mobile.services

var NOTIF_REQUEST_CODE = 0

var EXTRABUNDLE = "EXTRABUNDLE"

var SERIE_ID = "serieId"

var SOUND_ID = "soundId"

var NOTIF_TITLE = "notiftitle"
