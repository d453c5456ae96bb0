package app.chat.ui

import androidx.compose.runtime.MutableState
import app.ui2.MessageHandler

/**
 * The send button's click (the send role, kind 14, of the R8-merged
 * app.ui.compose.CallbackDispatcher): [handler] gets the text of [input], then the field is cleared.
 */
class SendAndClear(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val handler: MessageHandler,
    private val input: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        handler.invoke(input.value)
        input.value = ""
    }
}
