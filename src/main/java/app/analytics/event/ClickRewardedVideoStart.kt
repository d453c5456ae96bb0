/*
 * Builds the click_rv_start analytics event, choosing its parameters by the source the rewarded
 * video was started from.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

data class ClickRewardedVideoStart(
    val dayOfReward: Int? = 0,
    val from: RewardedVideoStartType,
    val charId: String? = null,
    val charName: String? = null,
) : AnalyticsEvent(
    eventName = "click_rv_start",
    params = when (from) {
        /**
         * Only the daily-login branch reads dayOfReward, and a null there is sent as 0, the same
         * as the default.
         */
        RewardedVideoStartType.DailyLogin -> linkedSetOf(
            EventParameter("from", from.value),
            EventParameter("day_of_reward", dayOfReward ?: 0),
        )

        /**
         * Character id falls back to 0 when it is null or non-numeric, and the name falls back to
         * an empty string.
         */
        RewardedVideoStartType.CallWaitingProcess -> linkedSetOf(
            EventParameter("from", from.value),
            EventParameter("char_id", charId?.toIntOrNull() ?: 0),
            EventParameter("char_name", charName ?: ""),
        )
    }
)
