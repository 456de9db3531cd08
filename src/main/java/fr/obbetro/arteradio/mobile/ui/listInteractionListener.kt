/*
 * Playlist list callbacks that start dragging a row, pass a sound with a remove flag, expose
 * preselected sounds and end the interaction.
 */
package fr.obbetro.arteradio.mobile.ui

import androidx.recyclerview.widget.RecyclerView

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity

interface listInteractionListener {
    fun startDragging(viewHolder: RecyclerView.ViewHolder)
    fun preRemoveFromPlaylist(sound:ContentEntity, remove:Boolean)

    val preSelectedFromPlaylist:List<ContentEntity>

    fun endInteraction()
}
