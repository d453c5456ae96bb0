package app.util

import android.icu.number.Notation
import android.icu.number.NumberFormatter
import android.os.Build
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

/**
 * A count in compact notation ("1.2K", "3M"), the app role of the merged
 * app.ui.gacha.formatCompactCount (app/ui/gacha/GachaScreens.kt, out of the build), as it is there:
 * the platform's compact-short notation from API 30, a manual one before.
 */
fun formatCompactCount(count: Int): String {
    return if (Build.VERSION.SDK_INT >= 30) {
        NumberFormatter.with().notation(Notation.compactShort()).decimal(NumberFormatter.DecimalSeparatorDisplay.AUTO).locale(Locale("en", "US")).format(count).toString()
    } else {
        val units = charArrayOf(' ', 'K', 'M', 'B', 'T', 'P', 'E')
        val value = count.toDouble()
        val exponent = floor(log10(value)).toInt()
        val magnitude = exponent / 3
        if (exponent >= 3 && magnitude < 7) {
            DecimalFormat("#.#").format(value / 10.0.pow(3 * magnitude)) + units[magnitude]
        } else {
            DecimalFormat("#,##0").format(count)
        }
    }
}

/** A count as a dialog's text shows it in full, grouped in the device's locale ("12,345"). */
fun formatForDisplay(count: Int): String = DecimalFormat("#,##0").format(count)
