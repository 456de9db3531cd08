package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.model.v2.DatabaseBookmarks
import fr.obbetro.arteradio.mobile.repository.isDownloaded
import kotlin.jvm.internal.Ref

// The state of the shown sound (downloaded, in the playlist, bookmarked): each is read from the
// database on IO, null when there is no sound or no activity, then shown on the main thread.

internal suspend fun checkDownloadedOnIo(fragment: DetailSwipeFragment): Boolean? {
    val sound = fragment.viewModel.soundLive?.value ?: return null
    return isDownloaded(sound, fragment.activity as? MainActivity ?: return null)
}

/**
 * A downloaded sound shows a full bar and the tick; any other the download button from 0.
 */
internal fun applyDownloadedOnMain(fragment: DetailSwipeFragment, isDownloaded: Boolean) {
    fragment.viewModel.dlProgress.value = if (isDownloaded) 100 else 0
    fragment.binding.download.text = if (isDownloaded) "Téléchargé" else "Télécharger"
    fragment.binding.download.background = fragment.resources.getDrawable(
        if (isDownloaded) R.drawable.ic_tick_with_text_dl else R.drawable.ic_downlaod_with_text
    )
}

internal suspend fun checkInPlaylistOnIo(fragment: DetailSwipeFragment): Boolean? {
    val sound = fragment.viewModel.soundLive?.value ?: return null
    return isSoundInPlaylist(fragment.activity as? MainActivity ?: return null, sound.uuid)
}

internal fun applyInPlaylistOnMain(fragment: DetailSwipeFragment, isInPlaylist: Boolean) {
    val isFound = Ref.BooleanRef()
    isFound.element = isInPlaylist
    PlaylistButtonUpdater(fragment, isFound).run()
}

internal suspend fun checkBookmarkedOnIo(fragment: DetailSwipeFragment): Boolean? {
    if (fragment.activity !is MainActivity) return null
    val bookmark = Ref.ObjectRef<DatabaseBookmarks?>()
    fragment.loadSoundBookmark(bookmark)
    return bookmark.element != null
}

internal fun applyBookmarkedOnMain(fragment: DetailSwipeFragment, isBookmarked: Boolean) {
    fragment.binding.bookmark.isSelected = isBookmarked
}

internal fun progressAnimationRunnable(startTime: Long, duration: Long, targetProgress: Int, fragment: DetailSwipeFragment): Runnable =
    ProgressAnimationRunnable(startTime, duration, targetProgress, fragment)

/**
 * Once a sound change has settled: back to the top of the page, and its download state.
 */
internal fun delayedUpdateRunnable(fragment: DetailSwipeFragment) = Runnable {
    fragment.swipeToTop()
    fragment.isSoundDownloaded()
}
