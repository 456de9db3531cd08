package fr.obbetro.arteradio.mobile.ui

import androidx.lifecycle.lifecycleScope
import fr.obbetro.arteradio.mobile.model.v2.DatabaseDownload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class SoundDownloadPoller(private val fragment: DetailSwipeFragment) : Runnable {
    override fun run() {
        // Once the page has gone there is nothing to follow; the download itself goes on
        if (!fragment.isAdded) return
        // The download's progress, as the download manager reports it, while the page is shown
        fragment.lifecycleScope.launch {
            val download = Ref.ObjectRef<DatabaseDownload?>()
            withContext(Dispatchers.IO) { if (fragment.activity is MainActivity) fragment.loadSoundDownload(download) }
            fragment.updateDownloadState(download)
        }

        // Reposts itself every 150 ms until detached, progress reaches 99, or the bottom sheet
        // hides.
        if (fragment.isAdded &&
            fragment.viewModel.dlProgress.value!! < 99 &&
            (fragment.requireActivity() as MainActivity).isBottomSheetVisible
        ) {
            fragment.handler.postDelayed(this, 150)
        }
    }
}
