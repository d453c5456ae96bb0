package alarmtime

import com.prinovio.loki.feature.core.preference.AlarmTime
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

/** The alarm time's date and time in the system default zone. */
fun AlarmTime.toZonedDateTime(): ZonedDateTime =
    LocalDateTime.of(year, month, day, hour, minute).atZone(ZoneId.systemDefault())
