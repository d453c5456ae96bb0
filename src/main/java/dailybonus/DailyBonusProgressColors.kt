/*
 * Groups the colors and brushes for the daily bonus progress display into one immutable value. A
 * shared DEFAULT instance is built from fixed ARGB literals through ColorConverter and one brush
 * taken from GradientBrushes.
 */
package dailybonus

import app.ui.style.GradientBrushes
import androidx.compose.ui.graphics.Color as Color2
import graphics.ColorConverter
import graphics.GradientBrush
import androidx.compose.ui.graphics.SolidColor

internal data class DailyBonusProgressColors(
    val trackColor: Color2,
    val filledTrackColor: Color2,
    val emphasizedItemBrush: GradientBrush,
    val dayIndicatorEnabledBrush: GradientBrush,
    val dayIndicatorDisabledBrush: SolidColor,
) {
    companion object {
        /**
         * trackColor and dayIndicatorDisabledBrush use the same ARGB literal, so if one is changed
         * without the other, the disabled indicator no longer matches the track.
         */
        val DEFAULT = DailyBonusProgressColors(
            trackColor = ColorConverter.fromArgb(0xFF5D5D5D),
            filledTrackColor = ColorConverter.fromArgb(0xFFE5208E),
            emphasizedItemBrush = GradientBrush(
                listOf(ColorConverter.fromArgb(0xFFFF4044), ColorConverter.fromArgb(0xFFCA00DC)),
                null,
                0L,
                // packed end offset (+Infinity, +Infinity)
                9187343241974906880L,
                0
            ),
            dayIndicatorEnabledBrush = GradientBrushes.accent,
            dayIndicatorDisabledBrush = SolidColor(ColorConverter.fromArgb(0xFF5D5D5D))
        )
    }
}
