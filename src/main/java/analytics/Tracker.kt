package analytics

import app.analytics.events.AnalyticsEvent

/**
 * One analytics service. TrackingManager hands each event to the trackers whose [scope] the caller
 * names, and passes the signed-in user's id on to all of them.
 */
interface Tracker {

    /** The service this tracker sends to. */
    val scope: TrackerVendor

    /** Sends one event. */
    suspend fun trackEvent(event: AnalyticsEvent)

    /** Ties the events that follow to this user. */
    fun setUserId(userId: String)

    /** Forgets the user, after logout. */
    fun reset()
}
