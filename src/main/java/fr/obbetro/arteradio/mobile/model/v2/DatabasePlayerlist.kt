/*
 * Holds a playlist as loaded ContentEntity sounds plus a separate list of uuid strings, and offers
 * emptiness and comparison checks.
 */
package fr.obbetro.arteradio.mobile.model.v2

data class DatabasePlayerlist(var id: Long = 0,
                              var sounds: ArrayList<ContentEntity> = ArrayList(),
                              var alluuids: MutableList<String> = ArrayList()){

    /**
     * True only when both sounds and alluuids are empty.
     */
    fun isEmpty():Boolean{
        return (sounds.isNullOrEmpty() && alluuids.isNullOrEmpty())
    }

    /**
     * Matches only another DatabasePlayerlist whose sounds have the same uuids in the same order;
     * id and alluuids are ignored.
     */
    fun compare(other :Any?):Boolean{
        if (other == null) {
            return false
        }
        if (other !is DatabasePlayerlist)
            return false
        if(other.sounds.size != sounds.size) return false
        for (i in 0 until other.sounds.size) {
            if (other.sounds[i].uuid != sounds[i].uuid)
                return false
        }
        return true
    }
}
