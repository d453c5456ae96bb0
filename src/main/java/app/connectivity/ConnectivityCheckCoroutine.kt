/*
 * Works out once whether the device is online and stores the opposite in the app's offline flag.
 * It asks the system connectivity service for the active network and counts the device as
 * connected only when that network reports a Wi-Fi or cellular transport. A missing network or
 * missing capabilities count as offline. When the check cannot run, or the service has an
 * unexpected type, the device is treated as connected.
 */
package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.logging.AppLogger
import app.plugins.PluginBinding
import kotlinx.coroutines.CoroutineScope

class ConnectivityCheckCoroutine(
    val pluginBinding: PluginBinding,
    val connectivityPlugin: ConnectivityPlugin
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val checker = connectivityPlugin.networkConnectivityChecker
        val connected: Boolean
        if (checker.canCheckNetwork) {
            val systemService = (checker.context as Context).getSystemService(Context.CONNECTIVITY_SERVICE)
            if (systemService is ConnectivityManager) {
                val activeNetwork = systemService.activeNetwork
                var hasTransport = false
                if (activeNetwork != null) {
                    val networkCapabilities = systemService.getNetworkCapabilities(activeNetwork)
                    // An active network on any other transport, such as Ethernet, leaves
                    // hasTransport false, so the app is marked offline.
                    if (networkCapabilities != null &&
                        (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                    ) {
                        hasTransport = true
                    }
                }
                connected = hasTransport
            } else {
                (checker.logger as AppLogger).log("Service is not an instance of ConnectivityManager. Offline mode is not supported")
                connected = true
            }
        } else {
            // Without a usable check the device is treated as online
            connected = true
        }
        // Every branch assigns connected, so a connected result also clears an earlier offline
        // flag.
        pluginBinding.app.offline = !connected
    }
}
