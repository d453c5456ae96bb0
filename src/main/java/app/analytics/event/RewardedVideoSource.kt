package app.analytics.event

/**
 * Where a rewarded video that failed to preload was asked for; [value] is sent as "from".
 */
enum class RewardedVideoSource(val value: String) {
    DailyBonus("daily_bonus"),
}
