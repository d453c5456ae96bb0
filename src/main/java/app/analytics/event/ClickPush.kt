/*
 * Builds the click_push analytics event, passing the push type and scheme strings through
 * unchanged.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

data class ClickPush(
    val pushType: String,
    val scheme: String,
) : AnalyticsEvent(
    name = "click_push",
    params = listOf(
        EventParameter("push_type", pushType),
        EventParameter("scheme", scheme),
    ),
)
