/*
 * Lays out the decoration around a message text field: a weighted content area, a divider, and a
 * send button. When showSending is true, the area shows one of two fixed labels picked by
 * condition(), and neither the inner field nor the button is composed. Otherwise it shows a hint
 * while text is empty, the field itself, and an IconButton whose enabled flag comes from
 * isEnabled.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.MessageHandler
import app.ui.buttons.IconButtonContent
import app.chat.ui.SendAndClear as CallbackDispatcher
import app.ui.layout.ShowDivider
import app.ui.theme.HintColor
import app.ui.typography.AppTypography

internal class MessageInputContent(
    private val showSending: Boolean,
    private val state: MessageHandler,
    private val condition: () -> Boolean,
    private val name: String,
    private val text: MutableState<String>,
    private val isEnabled: State<Boolean>,
    private val contentSlot: State<*>,
) {
    @Composable
    operator fun invoke(
        innerTextField: @Composable () -> Unit,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            Box(Modifier.weight(1f).padding(vertical = 14.dp)) {
                // condition is called again on each recomposition of this branch, so its result is
                // not cached.
                if (showSending) {
                    if (condition()) {
                        Text(
                            text = stringResource(2131951878, name),
                            color = Color(0xFFABABAB),
                            style = AppTypography.input,
                        )
                    } else {
                        Text(
                            text = stringResource(2131951879),
                            color = Color.White,
                            style = AppTypography.input,
                        )
                    }
                } else {
                    // Reading text.value here makes the hint appear or disappear as the shared
                    // MutableState changes.
                    if (text.value.isEmpty()) {
                        Text(
                            text = stringResource(2131951866),
                            color = HintColor,
                            style = AppTypography.input,
                        )
                    }
                    innerTextField()
                }
            }
            ShowDivider(dimension = 20)
            if (!showSending) {
                // Reading isEnabled.value during composition makes the button recompose when that
                // State changes.
                val enabled = isEnabled.value
                // remember keyed on state builds the click handler once per MessageHandler and
                // reuses it across recompositions. The handler receives the same text MutableState
                // that the field reads.
                val onClick: () -> Unit = remember(state) {
                    CallbackDispatcher(14, state, text)
                }
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.padding(vertical = 12.dp).size(28.dp),
                    enabled = enabled,
                ) {
                    IconButtonContent(contentSlot, 6)()
                }
            }
        }
    }
}
