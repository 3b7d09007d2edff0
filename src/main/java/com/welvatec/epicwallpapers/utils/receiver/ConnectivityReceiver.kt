/*
 * Turns each connectivity broadcast into one callback. onReceive reads the active network's state,
 * reduces it to a connected flag plus the state's name, and hands both to the single listener kept
 * in the companion object. Any screen can replace or clear that listener.
 */
package com.welvatec.epicwallpapers.utils.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper

/**
 * Registered at run time for CONNECTIVITY_CHANGE. That broadcast is sticky, so the current state
 * is reported as soon as the receiver is registered. msg is the network state's name; "SUSPENDED"
 * counts as connected.
 */
class ConnectivityReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // With no active network the state falls back to DISCONNECTED, so the listener then hears
        // false and "DISCONNECTED".
        val state = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.state ?: NetworkInfo.State.DISCONNECTED
        // Passed on through the main looper, so a report made during registration reaches the
        // listener set later in the same lifecycle step (onResume sets it after onStart registered).
        Handler(Looper.getMainLooper()).post { connectivityReceiverListener?.onNetworkConnectionChanged(state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.SUSPENDED, state.name) }
    }

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean, msg: String)
    }

    companion object {
        /**
         * There is one slot for the whole process, so setting it replaces the previous listener.
         * While it is null, the safe call drops each report.
         */
        var connectivityReceiverListener: ConnectivityReceiverListener? = null
    }
}
