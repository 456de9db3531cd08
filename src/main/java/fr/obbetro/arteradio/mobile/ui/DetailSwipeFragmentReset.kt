package fr.obbetro.arteradio.mobile.ui

import android.view.View
import fr.obbetro.arteradio.mobile.model.v2.ContainingCollection

// Shows the reloaded sound list in the layout and the playlist adapter, then hides the loader.
internal fun DetailSwipeFragment.applyDynamicSoundList() {
    // The layout binding and the field both point to the same reloaded list.
    binding.soundList = dynamicSoundList
    listSound = dynamicSoundList
    binding.progressLoader.visibility = View.GONE
    viewModelPlaylistAdapter.podcasts = dynamicSoundList.sounds
    viewModelPlaylistAdapter.notifyDataSetChanged()
}

/**
 * Loads the episodes of the series holding the sound into the fragment's dynamic list (network).
 */
internal suspend fun loadCollectionOnIo(containingCollection: ContainingCollection, fragment: DetailSwipeFragment) {
    ResetSeriesSoundsTask(containingCollection, fragment).execute()
}

/**
 * Loads all the sound's related contents into the fragment's dynamic list (network).
 */
internal suspend fun loadRelatedOnIo(fragment: DetailSwipeFragment) {
    ResetRelatedSoundsTask(fragment).execute()
}

internal fun updateListOnMain(fragment: DetailSwipeFragment) {
    fragment.applyDynamicSoundList()
}
