/*
 * Describes the "rv_preload_fail" analytics event for a rewarded video that fails to preload,
 * recording its source and the error code and message as given.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

internal data class RewardedVideoPreloadFailEvent(
    val source: RewardedVideoSource,
    val errorCode: String,
    val errorMessage: String
) : AnalyticsEvent(
    name = "rv_preload_fail",
    params = listOf(
        EventParameter("from", source.value),
        EventParameter("error_code", errorCode),
        EventParameter("error_message", errorMessage)
    )
) {

    /**
     * Prints the source object itself rather than the value sent as "from".
     */
    override fun toString(): String =
        "RewardedVideoPreloadFail(from=$source, errorCode=$errorCode, errorMessage=$errorMessage)"
}
