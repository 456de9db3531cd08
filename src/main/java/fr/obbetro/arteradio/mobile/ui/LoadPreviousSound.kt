/*
 * Stores in a shared reference the entity that the repository returns as previous to the current
 * media id, so a later step can read it.
 */
package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.repository.getPrevious
import fr.obbetro.arteradio.mobile.services.currentMediaId
import kotlin.jvm.internal.Ref

fun loadPreviousSound(sound : Ref.ObjectRef<ContentEntity?>, activity: MainActivity) {
    // Requires currentMediaId to be set, because the !! throws otherwise.
    sound.element = getPrevious(currentMediaId!!, activity)
}
