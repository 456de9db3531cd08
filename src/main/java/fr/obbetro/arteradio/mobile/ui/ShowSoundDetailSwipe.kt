/*
 * Unwraps the fetched sound and opens it in the swipe detail view.
 */
package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import kotlin.jvm.internal.Ref

fun MainActivity.showSoundDetailSwipe(soundDetails: Ref.ObjectRef<ContentEntity>) {
    openDetailSwipe(soundDetails.element, this.rootView)
}
