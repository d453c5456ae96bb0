package alarm

/** How an alarm repeats over the week, as the alarm summary names it. */
enum class RepeatType {
    EVERY_DAY_REPEATED,
    EVERY_WEEKDAY_REPEATED,
    EVERY_WEEKEND_REPEATED,
    EVERY_CERTAIN_DAY_SINGLE_REPEATED,
    ALARM_ONLY_ONCE,
    DAY_IN_ROW_REPEATED,
}
