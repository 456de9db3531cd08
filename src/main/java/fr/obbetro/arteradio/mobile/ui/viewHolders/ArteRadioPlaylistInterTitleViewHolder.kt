/*
 * Holds a plain View for an inter-title row, with no binding or layout constant.
 */
package fr.obbetro.arteradio.mobile.ui.viewHolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ArteRadioPlaylistInterTitleViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

}
