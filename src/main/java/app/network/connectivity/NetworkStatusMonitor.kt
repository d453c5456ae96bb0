/*
 * Turns connectivity callbacks into a flow of "has internet" flags. Each collection registers its
 * own callback, sends the current state first, and unregisters when the collector stops. Only the
 * latest value is kept for slow collectors.
 */
package app.network.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

class NetworkStatusMonitor(
    private val context: Context,
) {
    val networkStatus: Flow<Boolean> = callbackFlow {
        val state = this
        val cm = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        // Without a ConnectivityManager the flow emits false once and ends.
        if (cm == null) {
            state.trySend(false)
            state.close()
            return@callbackFlow
        }
        val callback = ConnectivityCallback(state)
        val network = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        cm.registerNetworkCallback(network, callback)
        // True only when an active network exists and its capabilities report internet; a null at
        // either step gives false.
        state.trySend(cm.activeNetwork?.let { cm.getNetworkCapabilities(it)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) } == true)
        // Suspends until the collector is cancelled, then removes the callback so it does not
        // outlive the flow.
        awaitClose {
            cm.unregisterNetworkCallback(callback)
        }
    }.buffer(Channel.CONFLATED)
}
