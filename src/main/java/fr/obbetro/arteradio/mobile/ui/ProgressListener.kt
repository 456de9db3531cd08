/*
 * Pages following playback; MainActivity pushes the play state and position here.
 */
package fr.obbetro.arteradio.mobile.ui

interface ProgressListener {
    fun updateProgress(progress: Int, updateSeekBar: Boolean)
    fun updateProgress(progress: Int)

    fun updatePlayButton(state: Int?)
}
