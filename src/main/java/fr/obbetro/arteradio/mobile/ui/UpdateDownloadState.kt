/*
 * Brings the download button and the view model's progress value in line with the download held in
 * the holder. A missing record or sound gives the not-downloaded look. Otherwise the sound's
 * downloadId is looked up through a newly initialised MediaDownloaderHelper. Every branch sets
 * dlProgress, the button text and the background together.
 */
package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.model.v2.DatabaseDownload
import fr.obbetro.arteradio.mobile.services.MediaDownloaderHelper
import kotlin.jvm.internal.Ref

fun DetailSwipeFragment.updateDownloadState(download: Ref.ObjectRef<DatabaseDownload?>) {
    if (download.element == null || download.element?.sound == null) {
        viewModel.dlProgress.value = 0
        binding.download.text = "Télécharger"
        binding.download.background = resources.getDrawable(R.drawable.ic_downlaod_with_text)
        return
    }

    val downloader = MediaDownloaderHelper()
    // The helper is initialised with the hosting activity before any lookup.
    downloader.init(requireActivity())

    if (downloader.hasDownload(download.element!!.sound.downloadId)) {
        val progress = downloader.getProgress(download.element!!.sound.downloadId).toInt()
        // A download at 90% or more is shown as complete
        if (progress >= 90) {
            viewModel.dlProgress.value = 100
            binding.download.text = "Téléchargé"
            binding.download.background = resources.getDrawable(R.drawable.ic_tick_with_text_dl)
        } else if (progress > 0){
            viewModel.dlProgress.value = progress
            binding.download.text = "Télécharger"
            binding.download.background = resources.getDrawable(R.drawable.ic_downlaod_with_text)
        } else {
            viewModel.dlProgress.value = 0
            binding.download.text = "Télécharger"
            binding.download.background = resources.getDrawable(R.drawable.ic_downlaod_with_text)
        }
    } else {
        // An id the helper does not know is treated like a missing record.
        viewModel.dlProgress.value = 0
        binding.download.text = "Télécharger"
        binding.download.background = resources.getDrawable(R.drawable.ic_downlaod_with_text)
    }
}
