package app.alarm

/** The half of the day on the alarm's 12-hour time wheel. */
enum class AmPm {
  AM,
  PM,
}

/** The time wheel's period column holds AM and PM. */
typealias AlarmPeriod = AmPm

/** The period values that the time wheel scrolls through. */
typealias AlarmPeriods = AmPm

/** The period item that the time wheel reports when it is scrolled. */
typealias AlarmPresetItem = AmPm
