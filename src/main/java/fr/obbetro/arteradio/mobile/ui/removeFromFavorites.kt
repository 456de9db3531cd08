package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.repository.deleteBookmark

/* Remove the favorite associated to the sound */
suspend fun removeFromFavorites(sound: ContentEntity, activity: MainActivity) {
    // Changes only the bookmark; no view selection state is touched here.
    deleteBookmark(sound, activity)
}
