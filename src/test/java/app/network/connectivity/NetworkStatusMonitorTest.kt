/*
 * Builds a NetworkStatusMonitor against Robolectric's shadow ConnectivityManager, reads only the
 * first value of its networkStatus flow, then changes the shadow state and checks a newly built
 * monitor. Each monitor is created after the state it is meant to see.
 */
package app.network.connectivity

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The screens show the offline state from this flow: it starts with whether the active network reaches the internet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkStatusMonitorTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The `!!` makes a missing ConnectivityManager fail here, before any shadow call.
     */
    private val cm = context.getSystemService(ConnectivityManager::class.java)!!

    @Test
    fun startsWithTheActiveNetworksInternetCapability() = runBlocking {
        // A shadow capabilities object with INTERNET is attached to the current active network, so
        // the first monitor has a network that reaches the internet.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        // `first()` takes the opening value and cancels the collection, so the test never waits
        // for later changes.
        assertEquals(true, NetworkStatusMonitor(context).networkStatus.first())

        // With the default network inactive and no active network info, a monitor built after this
        // is expected to start with false.
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals(false, NetworkStatusMonitor(context).networkStatus.first())
    }
}
