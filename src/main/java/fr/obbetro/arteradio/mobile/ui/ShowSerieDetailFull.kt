/*
 * Unwraps the fetched series and opens it in the full detail view on the activity's root view.
 */
package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import kotlin.jvm.internal.Ref

fun MainActivity.showSerieDetailFull(serieDetails: Ref.ObjectRef<ContentEntity>) {
    openDetailFullWithDetailedSerie(serieDetails.element, this.rootView)
}
