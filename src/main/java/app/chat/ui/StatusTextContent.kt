/*
 * Draws a status element, and caseIndex decides the type of content. Case 0 casts content to a
 * String and centres it as caption text in the given color. Any other case casts content to an
 * InputValidationResult and shows an icon. Because content is held as Any, a caseIndex that does
 * not match the content throws on the cast.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import app.download.InputValidationResult
import ui.colors.ComposeMaterialColors as MaterialColors
import U.callComposable

class StatusTextContent(private val content: Any, private val color: Color, private val caseIndex: Int) : (Composer, Int) -> Unit {

    override fun invoke(p0: Composer, p1: Int) {
        callComposable(p0) {
            when (caseIndex) {
                0 -> {
                    Box(modifier = androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f), contentAlignment = Alignment.Center) {
                        Text(text = content as String, color = color, style = TypographyStyles.captionStyle)
                    }
                }

                else -> {
                    val result = content as InputValidationResult
                    // Only VALID keeps the caller's color. Every other result value is tinted with
                    // the error color instead.
                    val tint = if (result == InputValidationResult.VALID) color else MaterialColors.error
                    Icon(painterResource(2131231166), null, tint = tint)
                }
            }
        }
    }
}
