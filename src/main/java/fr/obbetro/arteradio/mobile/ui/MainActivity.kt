package fr.obbetro.arteradio.mobile.ui

import androidx.lifecycle.MutableLiveData

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity

/**
 * Current sound played locally.
 */
var localSound: MutableLiveData<ContentEntity> = MutableLiveData()

var autostopping = false

var lastReadAddedSound: ContentEntity? = null
var lastReadListedSound: ContentEntity? = null
val shouldLogTracker = false

var isUpdateREQUIRED = false



private fun  <E> List<E>.map() {
    TODO("Not yet implemented")
}

/**
 * MyParamsFragment registers its change listener on this same preferences file.
 */
val SHARED_PREF = "arteradio"
val SHARED_PRE_readEpisodes = "readEpisodes"

/**
 * These labels double as tags. TAG_MYCOOKIES tags the cookies dialog.
 */
val TAG_ACCUEIL = "Accueil"
val TAG_EXPLORE = "Explorer"
val TAG_SEARCH = "Recherche"
val TAG_MYSOUNDS = "Mes sons"
val TAG_MYPARAMS = "Mes paramètres"
val TAG_MYCOOKIES = "Mes cookies"

val POST_NOTIFICATIONS_REQUESTED = "POST_NOTIFICATIONS_REQUESTED"
