package fr.obbetro.arteradio.mobile.ui

import fr.obbetro.arteradio.mobile.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the play button [StateFlow], execute the relevant action for the play button
 * @param activity related activity
 */
class PlayButtonFlowCollector(private val activity: MainActivity) :
    FlowCollector<@kotlin.jvm.JvmSuppressWildcards Boolean> {

    override suspend fun emit(value: Boolean) {// collect play state and process accordingly (sound & interface)
        // Only false acts, and only while playing; it goes through onClickPlay. True values and
        // stopped playback are ignored.
        if (!value && activity.isPlaying()) {
            activity.onClickPlay(activity.findViewById(R.id.play_button_main))
        }
    }
}
