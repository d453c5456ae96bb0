/*
 * Reports a failed membership purchase as the membership_subscribe_fail AnalyticsEvent, with every
 * field sent unchanged as a String.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * Unlike the success event, no price or discount is attached, only the item and the error code and
 * message.
 */
data class MembershipSubscribeFail(
    val itemId: String,
    val itemName: String,
    val errorCode: String,
    val errorMessage: String,
) : AnalyticsEvent(
    eventName = "membership_subscribe_fail",
    params = listOf(
        EventParameter("item_id", itemId),
        EventParameter("item_name", itemName),
        EventParameter("error_code", errorCode),
        EventParameter("error_message", errorMessage),
    )
)
