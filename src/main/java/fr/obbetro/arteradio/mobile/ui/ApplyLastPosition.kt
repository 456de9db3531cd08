/*
 * Stores a progress value in the shared lastPosition and can seek the current playback to it.
 */
package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.services.lastPosition
import kotlin.jvm.internal.Ref

fun MainActivity.applyLastPosition(progress: Ref.LongRef, forceSeek: Boolean) {
    lastPosition = progress.element
    // seekTo takes milliseconds, so a stored 90 becomes 90000.
    if (forceSeek && mediaController != null) mediaController.transportControls.seekTo(lastPosition * 1000)
}
