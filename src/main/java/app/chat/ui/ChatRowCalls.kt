package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.avatar.state.AvatarState
import app.chat.ChatItem
import app.chat.UserMessage
import chatscreen.ChatAction
import chatscreen.ChatViewModel
import com.prinovio.loki.domain.contents.model.Rapport

/*
 * The rows of ChatMessageViewsKt.kt under the names that their restart lambdas call them by
 * (MessageBubbleContent, ChatActionContent, ChatRowContent), each with the same arguments.
 */

/** A character's text bubble: [renderChatBody]. */
@Composable
fun renderChatItem(
    message: ChatItem,
    isVisible: Boolean,
    hasTail: Boolean,
    showTime: Boolean,
    onLongPress: (ChatItem) -> Unit,
    bubbleColor: Color,
    textColor: Color,
    emphasisColor: Color,
    modifier: Modifier,
    grade: Rapport.Grade?,
    rapportDelta: Int?,
) = renderChatBody(message, isVisible, hasTail, showTime, onLongPress, bubbleColor, textColor, emphasisColor, modifier, grade, rapportDelta)

/** The user's own message: [renderStatusMessage]. */
@Composable
fun renderChatBody(
    message: UserMessage,
    isVisible: Boolean,
    isFaded: Boolean,
    emphasisColor: Color,
    isLastInGroup: Boolean,
    onChatAction: (ChatAction) -> Unit,
    modifier: Modifier,
) = renderStatusMessage(message, isVisible, isFaded, emphasisColor, isLastInGroup, onChatAction, modifier)

/** A character's whole row: [renderChatItem]. */
@Composable
fun renderStatusMessage(
    message: ChatItem,
    isVisible: Boolean,
    isFaded: Boolean,
    isLastInGroup: Boolean,
    viewModel: ChatViewModel,
    canShowRegeneration: () -> Boolean,
    bubbleColor: Color,
    textColor: Color,
    emphasisColor: Color,
    modifier: Modifier,
    grade: Rapport.Grade?,
    rapportDelta: Int?,
    avatarState: AvatarState,
) = renderChatItem(
    message, isVisible, isFaded, isLastInGroup, viewModel, canShowRegeneration, bubbleColor, textColor, emphasisColor,
    modifier, grade, rapportDelta, avatarState,
)

/** A user's message's resend and delete, as the row's click lambda (MessageOpenLambda) names them. */
typealias ResendMessage = Resend
typealias DeleteMessage = Delete

/** A notice card of the chat room: [renderHeaderCard], as the merged row lambda (ChatActionLambda) calls it. */
@Composable
fun renderChatItemLegacy(message: app.chat.NoticeMessage, isVisible: Boolean, modifier: Modifier, label: String, showLabel: Boolean) =
    renderHeaderCard(message, isVisible, modifier, label, showLabel)
