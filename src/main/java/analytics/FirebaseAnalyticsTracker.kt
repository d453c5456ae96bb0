package analytics

import android.content.Context
import app.analytics.events.AnalyticsEvent
import app.analytics.events.UserPropertyEvent
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends events to Firebase Analytics. A [UserPropertyEvent] sets a user property instead of logging
 * an event.
 */
class FirebaseAnalyticsTracker(context: Context) : Tracker {

    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override val scope: TrackerVendor = TrackerVendor.Firebase

    override suspend fun trackEvent(event: AnalyticsEvent) {
        if (event is UserPropertyEvent) {
            analytics.setUserProperty(event.key, event.value)
            return
        }
        // Firebase keeps the timestamp itself; the event's own parameters go with it.
        analytics.logEvent(event.name, event.parameters.toBundle())
    }

    override fun setUserId(userId: String) {
        analytics.setUserId(userId.ifEmpty { null })
    }

    override fun reset() {
        analytics.setUserId(null)
        analytics.resetAnalyticsData()
    }
}
