/*
 * Builds the click_rv_fail analytics event from the video's source and the error it failed with.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * errorCode is sent as its decimal text, so 3 goes out as the string "3", not as a number.
 */
data class ClickRewardedVideoFail(
    val from: RewardedVideoFailSource,
    val errorCode: Int,
    val errorMessage: String,
) : AnalyticsEvent(
    eventName = "click_rv_fail",
    params = linkedSetOf(
        EventParameter("from", from.value),
        EventParameter("error_code", errorCode.toString()),
        EventParameter("error_message", errorMessage),
    )
)
