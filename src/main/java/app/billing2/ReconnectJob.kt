package app.billing2

import kotlinx.coroutines.delay

internal class ReconnectJob(private val manager: BillingManager) {
    suspend fun run() {
        // Gives up after three attempts, waiting one second longer each time
        if (manager.pendingRequests.get() > 2) return
        // Attempts 1, 2 and 3 wait 1, 2 and 3 seconds.
        delay(manager.pendingRequests.incrementAndGet() * 1000L)
        manager.billingClient?.startConnection(manager.billingClientStateListener)
    }
}
