package app.analytics2

import java.util.TimeZone

/**
 * Time helpers for analytics events.
 */
object TimeUtils {

    /**
     * The default time zone's offset from UTC at this moment (daylight saving included), as
     * "+HH:mm" or "-HH:mm".
     */
    fun currentTimeZoneOffset(): String {
        val offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60_000
        val sign = if (offsetMinutes < 0) "-" else "+"
        val abs = Math.abs(offsetMinutes)
        return String.format("%s%02d:%02d", sign, abs / 60, abs % 60)
    }
}
