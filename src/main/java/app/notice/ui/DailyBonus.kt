/*
 * Carries today's and the last day's rewards and labels, plus currentStreakDay and maxReward, as a
 * navigation entry.
 */
package app.notice.ui

data class DailyBonus(
    val todayRewards: Int,
    val todayLabel: String,
    val lastDayRewards: Int,
    val lastDayLabel: String,
    val currentStreakDay: Int,
    val maxReward: Int
): NavigationEntry
