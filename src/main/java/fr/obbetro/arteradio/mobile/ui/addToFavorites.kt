package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.repository.addBookmark

/* Adds favorite associated to the sound */
suspend fun addToFavorites(sound: ContentEntity, activity: MainActivity) {
    // Adds only the bookmark; view selection is not changed here.
    addBookmark(sound, activity)
}
