package fr.obbetro.arteradio.mobile.ui

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity

public fun newDetailFullInstance(
    soundLive: MutableLiveData<ContentEntity>,
    serie: ContentEntity
): DetailFullFragment
{
    val args = Bundle()
    args.putSerializable("serie", serie)
    // Only the current value is stored, which may be null; later updates are not seen.
    args.putSerializable("soundLive", soundLive.value)

    val fragment = DetailFullFragment()
    fragment.arguments = args
    return fragment
}
