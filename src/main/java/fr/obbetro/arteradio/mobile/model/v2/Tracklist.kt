package fr.obbetro.arteradio.mobile.model.v2

import fr.obbetro.arteradio.mobile.services.ContentEntityGetterHelper
import fr.obbetro.arteradio.mobile.ui.MainActivity
import java.io.Serializable

data class Tracklist(
    // sounds already loaded together with the parent content
    var prefetchedSounds: List<ContentEntity>?,
    // all uuid of sound associated to the parent content, the order of this list gives the order of tracks listing
    var allSounds: List<String>
): Serializable {
  /**
   * Both lists start empty, with no prefetched sounds and no uuids.
   */
  constructor() : this(ArrayList<ContentEntity>(), ArrayList<String>())

  // Loads the details of the sounds in the [start, end) range of allSounds; out-of-range or null bounds fall back to the whole list
  suspend fun getSounds(mainActivity: MainActivity, start: Int?, end: Int?): ArrayList<ContentEntity> {
      var sounds: ArrayList<ContentEntity> = arrayListOf<ContentEntity>()
      var startInt: Int = 0
      var endInt: Int = 0
      // Example: with 10 uuids, start 12 falls back to 0 and a null end becomes 10.
      if(start!= null && start < this.allSounds.size){startInt = start} else { startInt = 0}
      if(end != null && end < this.allSounds.size){endInt = end} else { endInt = this.allSounds.size }

      // The requested uuids keep the allSounds order, which is the track listing order.
      var uuidsSubList: List<String> = this.allSounds.subList(startInt, endInt)
      sounds.addAll(ContentEntityGetterHelper.getSoundsDetailsByUuidList(uuidsSubList, mainActivity))
      return sounds
  }
}
