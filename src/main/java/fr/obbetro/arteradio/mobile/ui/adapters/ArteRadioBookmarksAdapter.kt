/*
 * Shows bookmarked sounds in a RecyclerView, binding each bookmark's sound and one shared
 * SoundInteractionListener into a data-bound row. Assigning bookmarks replaces the list and
 * redraws every row, so changes must come as a new list; changing the old one in place triggers no
 * refresh.
 */
package fr.obbetro.arteradio.mobile.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import fr.obbetro.arteradio.mobile.model.v2.DatabaseBookmarks
import fr.obbetro.arteradio.mobile.ui.SoundInteractionListener
import fr.obbetro.arteradio.mobile.ui.viewHolders.ArteRadioBookmarksViewHolder

class ArteRadioBookmarksAdapter(private val listener: SoundInteractionListener) : RecyclerView.Adapter<ArteRadioBookmarksViewHolder>() {

    var bookmarks: List<DatabaseBookmarks> = listOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArteRadioBookmarksViewHolder {
        return ArteRadioBookmarksViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), ArteRadioBookmarksViewHolder.LAYOUT, parent, false))
    }

    override fun getItemCount(): Int = bookmarks.size

    override fun onBindViewHolder(holder: ArteRadioBookmarksViewHolder, position: Int) {
        val viewDataBinding = holder.viewDataBinding

        // Only the bookmark's sound reaches the row, and every row gets the same listener instance
        // given at construction.
        viewDataBinding.sound = bookmarks[position].sound
        viewDataBinding.callback = listener
    }
    
}
