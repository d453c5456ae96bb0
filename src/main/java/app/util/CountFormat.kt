package app.util

import java.util.Locale

/**
 * A count as lists show it: as it is below 1,000, then with one decimal and K, M or B
 * (1,234 gives "1.2K", 2,000,000 gives "2M").
 */
fun formatCount(count: Int): String {
    val value = count.toLong()
    val (scaled, unit) = when {
        value >= 1_000_000_000L -> value / 1_000_000_000.0 to "B"
        value >= 1_000_000L -> value / 1_000_000.0 to "M"
        value >= 1_000L -> value / 1_000.0 to "K"
        else -> return value.toString()
    }
    // One decimal, cut rather than rounded, and dropped when it is 0.
    val tenths = (scaled * 10).toLong()
    val text = if (tenths % 10 == 0L) (tenths / 10).toString() else String.format(Locale.US, "%.1f", tenths / 10.0)
    return text + unit
}
