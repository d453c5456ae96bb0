/*
 * Paints a text field's eyebrow text as a plain function of DrawScope, so it can be passed
 * wherever a draw-behind lambda is expected; each invoke lays the text out with textMeasurer in
 * the eyebrow typography style, tinted with the state's eyebrowTextColor.
 */
package app.ui.compose5

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.drawText
import app.theme.Typography2

class TextFieldDrawBehind(
    val textMeasurer: TextMeasurer,
    val text: String,
    val state: LkTextFieldUiState
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // The text is drawn above the top edge of the field.
            val offset = Offset(0f, -EyebrowOffset.toPx())
            // copy keeps the theme's eyebrow font settings and replaces only the colour.
            val style = Typography2.typography.eyebrowStyle.copy(
                color = state.colors.eyebrowTextColor
            )

            drawText(textMeasurer, text, offset, style)
        }
    }
}
