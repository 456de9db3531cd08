/*
 * Holds the current sound as LiveData, which starts out null, and a download progress value that
 * starts at 0.
 */
package fr.obbetro.arteradio.mobile.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity

class SoundViewModel : ViewModel() {

    public  var soundLive: MutableLiveData<ContentEntity>? = null
    public var dlProgress : MutableLiveData<Int> = MutableLiveData(0)

}
