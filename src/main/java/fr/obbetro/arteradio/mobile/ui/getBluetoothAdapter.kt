package fr.obbetro.arteradio.mobile.ui

import android.bluetooth.BluetoothAdapter

/* Default Bluetooth adapter of the device, null when there is none */
fun getBluetoothAdapter(): BluetoothAdapter? {
    // The result can be null, so check it before any adapter call.
    return BluetoothAdapter.getDefaultAdapter()
}
