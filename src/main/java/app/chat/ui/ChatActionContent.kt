/*
 * Composable wrapper that passes all seven arguments unchanged, in the same order, to
 * renderChatBody, adding no state or logic of its own.
 */
package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.chat.UserMessage
import app.viewmodel.ChatAction

@Composable
fun ChatActionContent(
    message: UserMessage,
    onSelectable: Boolean,
    activity: Boolean,
    containerColor: Color,
    showScoreEffect: Boolean,
    onChatAction: (ChatAction) -> Unit,
    modifier: Modifier,
) {
    renderChatBody(
        message,
        onSelectable,
        activity,
        containerColor,
        showScoreEffect,
        onChatAction,
        modifier,
    )
}
