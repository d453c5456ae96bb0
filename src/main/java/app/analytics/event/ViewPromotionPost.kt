/*
 * Logs a promotion post view, sending promotion_id as an Int that falls back to 0 when promotionId
 * is not numeric.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

data class ViewPromotionPost(
    val promotionId: String,
    val promotionName: String
) : AnalyticsEvent(
    name = NAME,
    parameters = listOf(
        EventParameter("promotion_id", promotionId.toIntOrNull() ?: 0),
        EventParameter("promotion_name", promotionName)
    )
) {

    companion object {
        const val NAME = "view_promotion_post"
    }
}
