/*
 * Composable wrapper that forwards all thirteen arguments unchanged, in the same order, to
 * renderStatusMessage. Grade and score are nullable and passed through as they are; this wrapper
 * performs no null checks and holds no state.
 */
package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.chat.ChatItem
import app.chat.state.GhostState
import app.fontscale.FontScale
import com.prinovio.loki.domain.contents.model.Rapport

@Composable
fun ChatRowContent(
    message: ChatItem,
    showScoreIndicator: Boolean,
    activity: Boolean,
    showScoreEffect: Boolean,
    fontScale: FontScale,
    canShowRegeneration: () -> Boolean,
    containerColor: Color,
    contentColor: Color,
    accentColor: Color,
    modifier: Modifier,
    grade: Rapport.Grade?,
    score: Int?,
    ghost: GhostState,
) {
    renderStatusMessage(
        message,
        showScoreIndicator,
        activity,
        showScoreEffect,
        fontScale,
        canShowRegeneration,
        containerColor,
        contentColor,
        accentColor,
        modifier,
        grade,
        score,
        ghost,
    )
}
