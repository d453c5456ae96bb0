package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.avatar.state.ChatRoomSidebarState
import app.events.ContentLayout

/**
 * The chat room's rapport gauge ([scoreRow]): the grade's number and current score over a bar of
 * where the score stands in its grade's range (shown when [showLabel]); a tap, while [enabled],
 * calls [updatedScore]. [levelState], [releaseScoreUpdate], [onScoreChanged] and [onLeveledUp] are
 * taken as the restart lambda hands them and not called here.
 */
@Composable
fun ScoreSummaryContent(
    levelState: ChatRoomSidebarState,
    enabled: Boolean,
    releaseScoreUpdate: () -> Unit,
    updatedScore: () -> Unit,
    scoreRow: ContentLayout,
    onScoreChanged: (Any?) -> Any?,
    onLeveledUp: () -> Unit,
    showLabel: Boolean,
    modifier: Modifier,
) {
    val range = (scoreRow.ceilingScore - scoreRow.floorScore).coerceAtLeast(1)
    val progress = ((scoreRow.currentScore - scoreRow.floorScore).toFloat() / range).coerceIn(0f, 1f)
    Column(modifier.clickable(enabled = enabled) { updatedScore() }) {
        if (showLabel) {
            Text(text = "${scoreRow.gradeSequence} · ${scoreRow.currentScore}", color = Color.White)
        }
        LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
    }
}

/** [ScoreSummaryContent] as its restart lambda (app.chat.ui.ScoreUpdateHandler) calls it, with an explicit composer. */
fun ScoreSummary(
    levelState: ChatRoomSidebarState,
    enabled: Boolean,
    releaseScoreUpdate: () -> Unit,
    updatedScore: () -> Unit,
    scoreRow: ContentLayout,
    onScoreChanged: (Any?) -> Any?,
    onLeveledUp: () -> Unit,
    showLabel: Boolean,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) = U.callComposable(composer) {
    ScoreSummaryContent(levelState, enabled, releaseScoreUpdate, updatedScore, scoreRow, onScoreChanged, onLeveledUp, showLabel, modifier)
}
