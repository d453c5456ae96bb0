/*
 * Supplies the text content of a button row in one of two styles, chosen by the integer variant.
 * Variant 0 shows one string resource in white, and any other variant shows another in colour
 * 0xFFFF007A. Both use a 16 sp semibold body font.
 */
package app.alarm.tts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamilies as FontFamilies

internal class ButtonContentLambda(private val variant: Int) {
    val content: @Composable RowScope.() -> Unit = {
        if (this@ButtonContentLambda.variant == 0) {
            // The 20.8 sp line height is 1.3 times the 16 sp font size, and the other variant uses
            // the same ratio.
            Text(
                text = stringResource(2131951836),
                modifier = Modifier,
                style = TextStyle(
                    color = Color(0xFFFFFFFF),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamilies.bodyFonts,
                    lineHeight = 20.8.sp
                )
            )
        } else {
            Text(
                text = stringResource(2131951940),
                modifier = Modifier,
                style = TextStyle(
                    color = Color(0xFFFF007A),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamilies.bodyFonts,
                    lineHeight = 20.8.sp
                )
            )
        }
    }

    /**
     * These are shared instances, so callers can reuse one content lambda per variant.
     */
    companion object {
        @JvmField
        val Primary = ButtonContentLambda(0)
        @JvmField
        val Secondary = ButtonContentLambda(1)
    }
}
