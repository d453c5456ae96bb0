/*
 * Network callback that keeps the set of networks reported available and pushes a connected flag
 * into a producer. A loss sends true while any other network remains.
 */
package app.network.connectivity

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope

class ConnectivityCallback(private val state: ProducerScope<Boolean>) : ConnectivityManager.NetworkCallback() {
    private val availableNetworks = mutableSetOf<Network>()

    override fun onAvailable(network: Network) {
        availableNetworks.add(network)
        // `trySend` does not suspend, and a refused send is ignored.
        state.trySend(true)
    }

    override fun onLost(network: Network) {
        availableNetworks.remove(network)
        // With networks A and B available, losing A sends true and then losing B sends false.
        state.trySend(availableNetworks.isNotEmpty())
    }
}
