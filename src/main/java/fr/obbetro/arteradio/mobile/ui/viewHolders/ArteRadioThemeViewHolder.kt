/*
 * Wraps a ThemeElementBinding so a RecyclerView adapter can bind theme rows, and exposes LAYOUT
 * naming the layout to inflate for them.
 */
package fr.obbetro.arteradio.mobile.ui.viewHolders

import androidx.recyclerview.widget.RecyclerView

import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.databinding.ThemeElementBinding

class ArteRadioThemeViewHolder (val viewDataBinding: ThemeElementBinding):
    RecyclerView.ViewHolder(viewDataBinding.root){
        companion object{
            val LAYOUT = R.layout.theme_element
        }
    }
