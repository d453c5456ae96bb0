package app.alarm

/** The half of the day on the alarm's 12-hour time wheel. */
enum class AmPm {
  AM,
  PM,
}
