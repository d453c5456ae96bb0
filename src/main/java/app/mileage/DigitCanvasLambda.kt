/*
 * A canvas draw callback that paints a vertical column of numeral labels, each drawn through
 * drawTextLayout with the same style, spacing and bold setting.
 */
package app.mileage

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import app.ui6.drawTextLayout

// Draws the index of every entry one below the other, digitSize pixels apart.
internal class DigitCanvasLambda(val digits: List<*>, val textMeasurer: TextMeasurer, val digitSize: Int, val style: TextStyle?, val spacing: Int, val bold: Boolean) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope): Unit {
        val size = digits.size
        for (i in 0 until size) {
            // Only the list's size is read: entry i is drawn as the text of i at x 0 and y
            // digitSize * i, so with digitSize 40 the label 3 sits at y 120.
            drawScope.drawTextLayout(textMeasurer, i.toString(), Offset(0.0.toFloat(), (digitSize * i).toFloat()), style, spacing, bold)
        }
    }
}
