/*
 * Action bundling reward counts and labels for today and the last day, plus streak day, maximum
 * reward and theme.
 */
package app.event3

import app.events.Action

data class ShowDailyBonus(
    val todayRewards: Int,
    val todayLabel: String,
    val lastDayRewards: Int,
    val lastDayLabel: String,
    val currentStreakDay: Int,
    val maxReward: Int,
    val theme: String
) : Action
