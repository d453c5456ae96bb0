package app.ui6

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import app.animation.m_2
import app.mileage.DigitCanvasLambda

/**
 * One digit of an animated number: a window [width] by [height] px onto the column of [digits]
 * (0 to 9 when null) that app.mileage.DigitCanvasLambda draws, [height] px apart, which rolls by
 * [spec] until [digit] stands in the window.
 */
@Composable
fun AnimatedDigit(digit: Int, width: Int, height: Int, digits: List<*>?, style: TextStyle, spacing: Int, bold: Boolean, spec: m_2) {
    val measurer = rememberTextMeasurer()
    val offset by animateFloatAsState((digit * height).toFloat(), spec, label = "digit")
    val column = remember(digits, measurer, height, style, spacing, bold) {
        DigitCanvasLambda(digits ?: ('0'..'9').toList(), measurer, height, style, spacing, bold)
    }
    val density = LocalDensity.current
    Canvas(Modifier.size(with(density) { width.toDp() }, with(density) { height.toDp() }).clipToBounds()) {
        translate(top = -offset) { column(this) }
    }
}
