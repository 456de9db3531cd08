package fr.obbetro.arteradio.mobile.ui

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist

import java.io.Serializable

fun newDetailSwipeInstance(soundLive: MutableLiveData<ContentEntity>, listSound: DatabasePlayerlist?): Fragment {
    val bundle = Bundle()
    // A null playlist stores null; a non-serializable list type throws ClassCastException here.
    bundle.putSerializable("listSound", listSound?.sounds as Serializable?)
    // Only the current value is stored; later updates to soundLive never reach the fragment.
    bundle.putSerializable("soundLive", soundLive.value)

    val fragment = DetailSwipeFragment()
    fragment.arguments = bundle

    return fragment
}

private var MAX_SOUNDS = 20

private const val SWITCH = 0
private const val EXPAND = 1
private const val REDUCE = 2
