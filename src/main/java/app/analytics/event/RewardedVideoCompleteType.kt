package app.analytics.event

/**
 * Where a rewarded video that was watched to the end was started from; [value] is sent as "from".
 */
enum class RewardedVideoCompleteType(val value: String) {
    DailyLogin("daily_login"),
    CallWaitingProcess("call_waiting_process"),
}
