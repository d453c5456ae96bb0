package app.analytics.event

/**
 * Where a rewarded video that failed was started from; [value] is sent as "from".
 */
enum class RewardedVideoFailSource(val value: String) {
    DailyBonus("daily_bonus"),
}
