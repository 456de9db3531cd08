/*
 * Shows a bottom-sheet dialog for choosing a search duration filter, styled with
 * CustomBottomSheetDialogTheme. The layout gets a callback and the currently selected entry. The
 * callback is the listener passed to the constructor, or otherwise the fragment in frag_container
 * if it implements SearchInteractionListener.
 */
package fr.obbetro.arteradio.mobile.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.databinding.SearchDurationsBinding

import java.util.logging.Logger

/**
 * Constructor values are not stored in arguments. A fragment recreated by the system therefore
 * gets the defaults: no listener and an empty selection.
 */
class DurationFiltersFragment(
    var searchInteractionListener: SearchInteractionListener? = null,
    val selectedEntry: String = ""
) : BottomSheetDialogFragment() {

    private lateinit var binding: SearchDurationsBinding

    private val logger = Logger.getLogger("DurationFiltersFragment")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.search_durations, container, false)
        // If neither source supplies a listener, the callback is null.
        binding.callback = this.searchInteractionListener
            ?: parentFragmentManager.findFragmentById(R.id.frag_container) as? SearchInteractionListener
        binding.selectedEntry = this.selectedEntry
        return binding.root
    }


}
