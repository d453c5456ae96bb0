package app.analytics.event

/**
 * Where a preloaded rewarded video is offered; [value] is sent as "from".
 */
enum class RewardSource(@JvmField val value: String) {
    DailyBonus("daily_bonus"),
}
