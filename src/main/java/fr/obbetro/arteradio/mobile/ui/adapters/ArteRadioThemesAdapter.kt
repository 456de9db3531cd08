/*
 * Shows thesaurus themes as data-bound rows. Assigning `themes` redraws the whole list, and each
 * bind passes one entry and the shared ThemeInteractionListener to the row's layout.
 */
package fr.obbetro.arteradio.mobile.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import fr.obbetro.arteradio.mobile.databinding.ThemeElementBinding
import fr.obbetro.arteradio.mobile.model.v2.ThesaurusEntry
import fr.obbetro.arteradio.mobile.ui.ThemeInteractionListener
import fr.obbetro.arteradio.mobile.ui.viewHolders.ArteRadioThemeViewHolder

class ArteRadioThemesAdapter(
    private val listener: ThemeInteractionListener
) : RecyclerView.Adapter<ArteRadioThemeViewHolder>()
{
    /**
     * Unlike a guarded setter, every assignment here, even of an equal list, triggers a full
     * rebind.
     */
    var themes: List<ThesaurusEntry> = listOf()
        set(value){
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArteRadioThemeViewHolder
    {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing false leaves the view unattached, because the RecyclerView adds the row itself.
        val viewDataBinding = DataBindingUtil.inflate<ThemeElementBinding>(
            layoutInflater, ArteRadioThemeViewHolder.LAYOUT, parent, false
        )
        return ArteRadioThemeViewHolder(viewDataBinding)
    }

    override fun getItemCount(): Int = themes.size

    override fun onBindViewHolder(holder: ArteRadioThemeViewHolder, position: Int)
    {
        val binding = holder.viewDataBinding
        binding.theme = themes[position]
        // The callback is set again on every bind because holders are recycled between positions.
        binding.callback = listener
    }
}
