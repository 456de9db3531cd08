package fr.obbetro.arteradio.mobile.ui

import android.view.View

// Shows the reloaded sound list in the layout and the playlist adapter, then hides the loader.
internal fun DetailSwipeFragment.applyDynamicSoundList() {
    // The layout binding and the field both point to the same reloaded list.
    binding.soundList = dynamicSoundList
    listSound = dynamicSoundList
    binding.progressLoader.visibility = View.GONE
    viewModelPlaylistAdapter.setPodcasts(dynamicSoundList.sounds)
    viewModelPlaylistAdapter.notifyDataSetChanged()
}
