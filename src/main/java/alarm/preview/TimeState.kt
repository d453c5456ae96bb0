package alarm.preview

import app.alarm.AmPm

/** The time picked on the alarm's 12-hour wheel: half of the day, hour (1-12) and minute. */
data class TimeState(val amPm: AmPm, val h: Int, val m: Int)
