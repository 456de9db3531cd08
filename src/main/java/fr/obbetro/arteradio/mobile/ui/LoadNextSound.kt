/*
 * Fetches the entry after the current media id through getNext.
 */
package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.repository.getNext
import fr.obbetro.arteradio.mobile.services.currentMediaId

internal fun loadNextSound(activity: MainActivity): ContentEntity? {

    // Throws when no media id is current.
    return getNext(currentMediaId!!, activity)
}
