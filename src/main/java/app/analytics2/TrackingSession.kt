/*
 * Bundles the advertising id provider, a coroutine scope and four trackers for TrackingManager to
 * use.
 */
package app.analytics2

import advertising.AdvertisingIdProvider
import analytics.AirbridgeTracker
import analytics.AmplitudeTracker
import analytics.FirebaseAnalyticsTracker
import analytics.LokiTracker
import kotlinx.coroutines.CoroutineScope

class TrackingSession(
    val api: AdvertisingIdProvider,
    val scope: CoroutineScope,
    val firebaseTracker: FirebaseAnalyticsTracker,
    val lokiTracker: LokiTracker,
    val airbridgeTracker: AirbridgeTracker,
    val amplitudeTracker: AmplitudeTracker,
) {
    /**
     * Built once on first access; this order decides send order and which tracker find matches
     * first.
     */
    val trackers by lazy {
        listOf(
            firebaseTracker,
            lokiTracker,
            airbridgeTracker,
            amplitudeTracker,
        )
    }
}
