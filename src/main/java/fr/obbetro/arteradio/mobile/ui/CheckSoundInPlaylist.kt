/*
 * Asks the main activity whether the current sound, or "no-uuid" when there is none, is in a
 * playlist, and stores the answer in isFound.
 */
package fr.obbetro.arteradio.mobile.ui

import kotlin.jvm.internal.Ref

suspend fun DetailSwipeFragment.checkSoundInPlaylist(isFound: Ref.BooleanRef) {
    isFound.element = (activity as MainActivity).suspendSelectIfIsInPlaylist(viewModel.soundLive?.value?.uuid ?: "no-uuid", binding.addPlaylist)
}
