/*
 * Animates a DetailSwipeFragment's download progress by reposting itself on the fragment's handler
 * every 50 ms, writing each value into the view model's dlProgress. When it reaches the target, it
 * marks the download button as done and asks MainActivity to show a download notification.
 */
package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.R

class ProgressAnimationRunnable(
    private val startTime: Long,
    private val duration: Long,
    private val targetProgress: Int,
    private val fragment: DetailSwipeFragment
) : Runnable {

    override fun run() {
        val elapsedTime = System.currentTimeMillis() - startTime
        // Progress grows linearly on a 0–100 scale and is capped at the target. For example, 500
        // ms into a 2000 ms run gives 25, and once the duration has passed the target itself is
        // used.
        val progress = if (elapsedTime >= duration) {
            targetProgress
        } else {
            (elapsedTime * 100 / duration).toInt().coerceAtMost(targetProgress)
        }

        fragment.viewModel.dlProgress.value = progress

        if (progress < targetProgress) {
            fragment.handler.postDelayed(this, 50)
        } else {
            fragment.binding.download.text = "Téléchargé"
            fragment.binding.download.background = fragment.resources.getDrawable(R.drawable.ic_tick_with_text_dl)
            (fragment.activity as? MainActivity)?.showNotification(NotificationType.download, NotificationActionType.add)
        }
    }
}
