package tracking

import app.analytics2.TrackingManager
import app.analytics2.TrackingSession

/**
 * The analytics dispatcher under the name that app.analytics.trackRevenueEvent uses: its [client]
 * is TrackingManager's session (null until the trackers are set up, when events are dropped).
 */
object EventDispatcher {
    val client: TrackingSession?
        get() = TrackingManager.session
}
