/*
 * Sends analytics events and the user id to the trackers of whichever TrackingSession is currently
 * set. Nothing reaches the trackers until session is assigned, which loadUserId does; events
 * dispatched before that are dropped. Each dispatch runs in the session's own scope, first adds
 * the advertising id as a gaid parameter when there is one, then picks its target trackers.
 */
package app.analytics2

import analytics.TrackerVendor
import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.firebase.crashlytics.FirebaseCrashlytics as UserIdReporter

object TrackingManager {
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Read again on every call, so replacing it redirects later events; while it is null, the
     * Crashlytics id is still set but the trackers are skipped.
     */
    var session: TrackingSession? = null

    fun setUserId(userId: String) {
        scope.launch {
            UserIdReporter.getInstance().setUserId(userId)
            session?.trackers?.forEach { it.setUserId(userId) }
        }
    }

    fun reset() {
        UserIdReporter.getInstance().setUserId("")
        session?.trackers?.forEach { it.reset() }
    }

    @JvmStatic // Java callers call it on the class too (app/posts/viewmodel/PostSelectCoroutine)
    fun dispatchEvent(event: AnalyticsEvent, groups: List<TrackerVendor>?) {
        // The session is captured once here, so a dispatch already launched keeps using it even if
        // session changes.
        session?.let { s ->
            s.scope.launch {
                withContext(Dispatchers.IO) {
                    s.api.getAdvertisingId()
                }?.let {
                    event.systemParameters.add(EventParameter("gaid", it))
                }

                // With groups given, each vendor goes to the first tracker whose scope matches it,
                // unmatched vendors are skipped and an empty list sends nothing; only a null
                // groups sends to all trackers.
                groups?.forEach { group ->
                    val tracker = s.trackers.find { it.scope == group }
                    tracker?.trackEvent(event)
                } ?: s.trackers.forEach { tracker ->
                    tracker.trackEvent(event)
                }
            }
        }
    }

    /** Sends [event] to every tracker. */
    fun dispatchEvent(event: AnalyticsEvent) = dispatchEvent(event, null)

    /** Same as [dispatchEvent], for callers that name it track. */
    fun track(event: AnalyticsEvent, groups: List<TrackerVendor>?) = dispatchEvent(event, groups)

    /** Same as [dispatchEvent], for callers that name it logEvent. */
    fun logEvent(event: AnalyticsEvent, groups: List<TrackerVendor>?) = dispatchEvent(event, groups)
}
