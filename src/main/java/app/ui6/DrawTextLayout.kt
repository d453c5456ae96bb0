package app.ui6

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Draws [text] with its top left at [offset], measured by [textMeasurer] in [style] (the default
 * style when null), with [spacing] sp between the letters, in bold when [bold].
 */
fun DrawScope.drawTextLayout(textMeasurer: TextMeasurer, text: String, offset: Offset, style: TextStyle?, spacing: Int, bold: Boolean) {
    val base = style ?: TextStyle.Default
    drawText(
        textMeasurer,
        text,
        topLeft = offset,
        style = base.copy(letterSpacing = spacing.sp, fontWeight = if (bold) FontWeight.Bold else base.fontWeight),
    )
}
