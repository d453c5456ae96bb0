/*
 * Renders one of several small composables chosen by the kind given at construction, using the
 * stored text as input. Kind 0 decorates a text field with an icon and a placeholder, and kinds 1
 * to 3 show the text plainly. Kind 4 draws a six-cell code display, and any other kind shows a
 * centered resource label whose color depends on text.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.DigitColor
import app.ui.theme.HintColor
import app.ui.typography.AppTypography

internal class ChatLambda(
    private val text: String,
    private val kind: Int,
) {
    /**
     * arg is only read for kind 0, where it must be the inner text field composable; other kinds
     * ignore it.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val innerTextField = arg as @Composable () -> Unit
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = Modifier.size(28.dp).alignByBaseline(),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            painter = painterResource(2131231163),
                            contentDescription = null,
                            tint = HintColor,
                        )
                    }
                    Spacer(Modifier.width(8.dp))
                    // weight(1f) gives the text area all the Row width left after the 28dp icon
                    // box and the 8dp spacer.
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        // The placeholder sits in the same Box as innerTextField, so it is drawn
                        // under the field only while text is empty and is gone once the first
                        // character is typed.
                        if (text.isEmpty()) {
                            Text(
                                text = stringResource(2131951973),
                                color = HintColor,
                                style = AppTypography.hint,
                            )
                        }
                        innerTextField()
                    }
                }
            }
            // Kinds 1, 2 and 3 render identically, showing text with default styling.
            1 -> {
                Text(text)
            }
            2 -> {
                Text(text)
            }
            3 -> {
                Text(text)
            }
            4 -> {
                Row(
                    modifier = Modifier.height(48.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // One cell per code digit; cells past the entered text stay empty
                    for (i in 0 until 6) {
                        Box(
                            modifier = Modifier
                                .width(38.dp)
                                .height(48.dp)
                                .background(Color(0xFFABABAB), RoundedCornerShape(3.2.dp)),
                            contentAlignment = Alignment.Center,
                        ) {
                            // getOrNull returns null past the end of the string, so for text "42"
                            // cells 0 and 1 show 4 and 2 and cells 2 to 5 show an empty string;
                            // characters after index 5 are never drawn.
                            val ch = text.getOrNull(i) ?: ""
                            Text(
                                text = ch.toString(),
                                color = DigitColor,
                                style = AppTypography.regular,
                            )
                        }
                    }
                }
            }
            else -> {
                Text(
                    text = stringResource(2131952029),
                    modifier = Modifier.clip(RoundedCornerShape(12.dp)).fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = AppTypography.regular.copy(
                        color = when (text) {
                            "0" -> Color(0xFF909090)
                            "1" -> Color(0xFF565656)
                            else -> Color(0xFF909090)
                        },
                        fontSize = 16.sp,
                    ),
                )
            }
        }
    }
}
