package fr.obbetro.arteradio.mobile.ui

class SoundDownloadPoller(private val fragment: DetailSwipeFragment) : Runnable {
    override fun run() {
        fragment.isSoundDownloaded()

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
