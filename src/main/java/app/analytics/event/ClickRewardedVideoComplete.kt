/*
 * Builds the click_rv_complete analytics event, whose parameter set depends on where the completed
 * rewarded video was started from.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

data class ClickRewardedVideoComplete(
    val from: RewardedVideoCompleteType,
    val getGemCnt: Int? = null,
    val earnedReward: Int? = null,
    val dayOfReward: Int? = null,
    val charId: String? = null,
    val charName: String? = null,
) : AnalyticsEvent(
    eventName = "click_rv_complete",
    params = when (from) {
        /**
         * Daily login reports the reward day and gem count, with a null in either sent as 0, and
         * leaves the character fields out.
         */
        RewardedVideoCompleteType.DailyLogin -> linkedSetOf(
            EventParameter("from", from.value),
            EventParameter("day_of_reward", dayOfReward ?: 0),
            EventParameter("get_gem_cnt", getGemCnt ?: 0),
        )

        /**
         * The call-waiting source sends earnedReward under get_e_cnt, a missing or non-numeric
         * charId as 0 and a missing name as an empty string; day and gem count are left out.
         */
        RewardedVideoCompleteType.CallWaitingProcess -> linkedSetOf(
            EventParameter("from", from.value),
            EventParameter("char_id", charId?.toIntOrNull() ?: 0),
            EventParameter("char_name", charName ?: ""),
            EventParameter("get_e_cnt", earnedReward ?: 0),
        )
    }
)
