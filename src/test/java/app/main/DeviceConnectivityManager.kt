package app.main

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The host's network as a device's (robolectric.properties names it): a connected network has
 * internet and is validated. Robolectric's connected default network (mobile) reports neither, and
 * WorkManager counts only a validated network as connected, so the asset download that the app
 * enqueues with a network constraint never ran here.
 */
@Implements(ConnectivityManager::class)
class DeviceConnectivityManager : ShadowConnectivityManager() {
    @Implementation
    override fun getNetworkCapabilities(network: Network?): NetworkCapabilities? =
        super.getNetworkCapabilities(network)?.also { capabilities ->
            if (getNetworkInfo(network)?.isConnected == true) {
                val shadow = Shadow.extract<ShadowNetworkCapabilities>(capabilities)
                shadow.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadow.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
        }

    companion object {
        /** Robolectric's own reset of the networks between tests. */
        @Resetter
        @JvmStatic
        fun resetNetworks() = ShadowConnectivityManager.reset()
    }
}
