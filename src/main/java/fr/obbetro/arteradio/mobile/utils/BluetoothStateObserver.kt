/*
 * Turns Bluetooth adapter broadcasts into a Flow of booleans where true means Bluetooth is on and
 * false means off or disconnected. Collecting the flow registers a broadcast receiver for adapter
 * state changes and ACL disconnects and sends the adapter's current enabled state. Closing the
 * flow unregisters the receiver. The companion asks the user for BLUETOOTH_CONNECT at runtime when
 * it is not yet granted.
 */
package fr.obbetro.arteradio.mobile.utils

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class BluetoothStateObserver(
    private val bluetoothAdapter: BluetoothAdapter?,
    internal val context: Context
) {

    suspend fun invoke(): Flow<Boolean> {
        // Each collection builds and registers its own receiver, so two collectors mean two
        // registered receivers.
        return callbackFlow {

            val broadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent) {
                    // Intents without an action are ignored.
                    val action = intent.action ?: return

                    when (action) {
                        BluetoothDevice.ACTION_ACL_DISCONNECTED ->
                            launch {
                                send(false)
                            }
                        BluetoothAdapter.ACTION_STATE_CHANGED -> {
                            // A missing extra yields -1, which matches no branch below, so nothing
                            // is emitted.
                            val extraState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
                            launch {
                                // States not listed here, such as the turning-on and turning-off
                                // transitions, emit nothing.
                                when (extraState) {
                                    BluetoothAdapter.STATE_DISCONNECTED,
                                    BluetoothAdapter.STATE_DISCONNECTING,
                                    BluetoothAdapter.STATE_OFF -> send(false)

                                    BluetoothAdapter.STATE_ON -> send(true)
                                }
                            }
                        }
                    }
                }
            }

            IntentFilter().also {
                it.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                it.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    context.registerReceiver(
                        broadcastReceiver, it, Context.RECEIVER_NOT_EXPORTED
                    )
                else
                    context.registerReceiver(broadcastReceiver, it)
            }

            // Gives collectors the adapter's current state without waiting for a broadcast; a null
            // adapter counts as disabled and yields false.
            send(isEnabled())

            // Suspends until the collector cancels, then unregisters the receiver so it does not
            // outlive the flow.
            awaitClose {
                context.unregisterReceiver(broadcastReceiver)
            }
        }
    }

    private fun isEnabled() = bluetoothAdapter?.isEnabled == true

    companion object {
        const val REQUEST_CODE = 1000

        /**
         * Requests BLUETOOTH_CONNECT only when not already granted; the answer comes back to the
         * activity's permission callback tagged with REQUEST_CODE.
         */
        fun setupPermissions(activity: Activity) {
            val permission = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.BLUETOOTH_CONNECT)
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
                    REQUEST_CODE
                )
            }
        }
    }
}
