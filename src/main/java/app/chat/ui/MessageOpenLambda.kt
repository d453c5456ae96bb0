/*
 * Click handler that wraps a resend or delete request for one user message in a UserActionClick
 * and sends it through onChatAction.
 */
package app.chat.ui

import app.chat.UserMessage
import app.viewmodel.ChatAction
import useraction.UserActionClick

class MessageOpenLambda(
    private val message: UserMessage,
    private val onChatAction: (ChatAction) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 resends and any other kind deletes; both requests carry the same messageId and
        // message text.
        when (kind) {
            0 -> onChatAction(
                UserActionClick(
                    ResendMessage(message.messageId, message.message)
                )
            )
            else -> onChatAction(
                UserActionClick(
                    DeleteMessage(message.messageId, message.message)
                )
            )
        }
    }
}
