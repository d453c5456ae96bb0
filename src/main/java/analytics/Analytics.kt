package analytics

import app.analytics.events.AnalyticsEvent
import app.analytics2.TrackingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Entry point for the app's own analytics calls: a scope for analytics work that outlives any
 * screen, and logging through [TrackingManager].
 */
object Analytics {

    /** Scope for analytics work; one failed job does not cancel the others. */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Sends the event to the named trackers, or to all of them when [vendors] is null. */
    fun logEvent(event: AnalyticsEvent, vendors: List<TrackerVendor>?) {
        TrackingManager.dispatchEvent(event, vendors)
    }
}
