/*
 * Lays out an end-aligned, vertically centred row: an optional label, then one entry per character
 * of digits. Numeric characters become an AnimatedDigit whose content comes from digitContent, and
 * any other character becomes plain text in the label's colour and style.
 */
package app.mileage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.Text
import app.ui6.AnimatedDigit
import app.animation.m_2
import U.callComposable

internal class MileageLabelLambda(val modifier: Modifier, val text: String?, val digits: String, val color: Color, val style: TextStyle, val padding: Float, val fontSize: Int, val lineHeight: Int, val digitContent: (Int) -> m_2) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The whole row is built inside callComposable with the given composer, and the flags
        // argument is not read.
        callComposable(composer) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Label text
            text?.let {
                // When text is null nothing is emitted here, so the digits then start the row.
                Text(
                    text = it,
                    color = color,
                    style = style
                )
            }
            // Iterates characters rather than a parsed number, so separators keep their place: for
            // "1,024" the row shows animated 1, 0, 2 and 4 with a plain padded comma between 1 and
            // 0.
            digits.forEach { char ->
                val digit = char.digitToIntOrNull()
                // digitToIntOrNull gives 0 to 9 for decimal digit characters and null for anything
                // else, which selects the plain-text branch.
                if (digit != null) {
                    // fontSize and lineHeight are shared by every digit, and digitContent is
                    // called again for each digit with that digit's value.
                    AnimatedDigit(
                        digit,
                        fontSize,
                        lineHeight,
                        null,
                        style,
                        0,
                        false,
                        digitContent(digit)
                    )
                } else {
                    // In case of a non-numeric character, render it as-is.
                    Text(
                        text = char.toString(),
                        modifier = c_2.h(Modifier, padding),
                        color = color,
                        style = style
                    )
                }
            }
        }
        }
    }
}
