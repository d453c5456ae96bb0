/*
 * Wraps one of two text-input composables behind a single no-argument invoke. Each public
 * constructor fixes kind (1 or 0) and stores its callback arguments untyped in extra and state.
 * invoke branches on kind and casts them back before calling textInputField or ChatInputField.
 */
package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.input.ChatInputField
import app.ui2.MessageHandler
import app.ui.fields.textInputField

/**
 * The primary constructor is private, so kind always matches the types held in extra and state,
 * which keeps the unchecked casts in invoke consistent.
 */
internal class ChatInputLambda private constructor(
    private val kind: Int,
    private val text: String,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val extra: Any?,
    private val state: Any?,
) {
    constructor(
        text: String,
        modifier: Modifier,
        extra: String,
        state: (String) -> Unit,
        enabled: Boolean,
        singleLine: Boolean,
    ) : this(1, text, modifier, enabled, singleLine, extra, state)

    constructor(
        text: String,
        enabled: Boolean,
        extra: () -> Boolean,
        singleLine: Boolean,
        state: MessageHandler,
        modifier: Modifier,
    ) : this(0, text, modifier, enabled, singleLine, extra, state)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        if (kind == 0) {
            ChatInputField(
                text, enabled, extra as () -> Boolean,
                singleLine, state as MessageHandler, modifier,
            )
        } else {
            textInputField(
                text, modifier, extra as String,
                state as (String) -> Unit, enabled, singleLine,
            )
        }
    }
}
