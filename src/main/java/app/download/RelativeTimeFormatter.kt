package app.download

import android.content.Context
import android.text.format.DateUtils

/**
 * Turns a moment (epoch milliseconds) into the short text that lists show next to a post, a
 * comment or a chat room: "5 minutes ago", "yesterday", or the date for older moments.
 */
class RelativeTimeFormatter(private val context: Context) {

    /**
     * Relative text within the last week, the date (without the year in the current year)
     * before that.
     */
    fun format(timeMillis: Long): String {
        val now = System.currentTimeMillis()
        return if (now - timeMillis < DateUtils.WEEK_IN_MILLIS) {
            formatTimeAgo(timeMillis)
        } else {
            DateUtils.formatDateTime(context, timeMillis, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH)
        }
    }

    /** Always relative text, in minutes at the finest ("0 minutes ago" for a moment just past). */
    fun formatTimeAgo(timeMillis: Long): String {
        val now = System.currentTimeMillis()
        return DateUtils.getRelativeTimeSpanString(
            minOf(timeMillis, now),
            now,
            DateUtils.MINUTE_IN_MILLIS,
            DateUtils.FORMAT_ABBREV_RELATIVE,
        ).toString()
    }
}
