package app.tracker

import analytics.TrackerVendor
import app.analytics.events.AnalyticsEvent
import app.analytics2.TrackingManager

/** The analytics dispatcher under the name that the billing sync logs its events through. */
object EventLogger {
    /** Sends [event] to the trackers of [groups], or to every tracker when null. */
    fun log(event: AnalyticsEvent, groups: List<TrackerVendor>?) = TrackingManager.dispatchEvent(event, groups)
}
