package O0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import U.textUnitOf

/** Compose's TextStyle under its short name. */
typealias L_2 = androidx.compose.ui.text.TextStyle

/**
 * TextStyle's constructor in the short form that the decompiled code calls (app.alarm.ui2.alarmTimeDisplay):
 * each set bit of mask, counted over TextStyle's parameters (color as bit 0, fontSize 1, fontWeight 2,
 * fontFamily 5, letterSpacing 7, textDecoration 12, textAlign 15, lineHeight 17, textIndent 18),
 * leaves that argument at the library's default; text units come as values or packed longs.
 */
fun L_2(
    color: Color,
    fontSize: Any?,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Any?,
    textDecoration: TextDecoration?,
    textAlign: Int,
    lineHeight: Any?,
    textIndent: TextIndent?,
    mask: Int,
): TextStyle {
    fun d(bit: Int) = mask and (1 shl bit) != 0
    return TextStyle(
        color = if (d(0)) Color.Unspecified else color,
        fontSize = if (d(1)) TextUnit.Unspecified else textUnitOf(fontSize),
        fontWeight = if (d(2)) null else fontWeight,
        fontFamily = if (d(5)) null else fontFamily,
        letterSpacing = if (d(7)) TextUnit.Unspecified else textUnitOf(letterSpacing),
        textDecoration = if (d(12)) null else textDecoration,
        textAlign = if (d(15)) TextAlign.Unspecified else TextAlign(textAlign),
        lineHeight = if (d(17)) TextUnit.Unspecified else textUnitOf(lineHeight),
        textIndent = if (d(18)) null else textIndent,
    )
}
