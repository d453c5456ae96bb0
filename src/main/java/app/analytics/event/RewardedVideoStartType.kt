package app.analytics.event

/**
 * Where a rewarded video was started from; [value] is sent as "from".
 */
enum class RewardedVideoStartType(val value: String) {
    DailyLogin("daily_login"),
    CallWaitingProcess("call_waiting_process"),
}
