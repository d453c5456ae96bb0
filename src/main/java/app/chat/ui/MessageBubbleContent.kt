/*
 * Composable wrapper that forwards its eleven arguments unchanged, in the same order, to
 * renderChatItem, including the click callback and the nullable grade and score; it holds no state
 * and adds no logic.
 */
package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.chat.ChatItem
import com.prinovio.loki.domain.contents.model.Rapport

@Composable
fun MessageBubbleContent(
    message: ChatItem,
    showScoreIndicator: Boolean,
    activity: Boolean,
    showScoreEffect: Boolean,
    onMessageClick: (ChatItem) -> Unit,
    containerColor: Color,
    contentColor: Color,
    accentColor: Color,
    modifier: Modifier,
    grade: Rapport.Grade?,
    score: Int?,
) {
    renderChatItem(
        message,
        showScoreIndicator,
        activity,
        showScoreEffect,
        onMessageClick,
        containerColor,
        contentColor,
        accentColor,
        modifier,
        grade,
        score,
    )
}
