/*
 * Stores every argument of a ScoreSummary call so the composable can run again later with whatever
 * composer is passed in. The p1 flags given at invoke time are ignored, and the stored changed
 * value is reused on each run.
 */
package app.chat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui3.ScoreSummary
import app.events.ContentLayout
import app.avatar.state.ChatRoomSidebarState
import app.chat.ui.EventDispatcher as ActionDispatcher2

class ScoreUpdateHandler(private val levelState: ChatRoomSidebarState, private val enabled: Boolean, private val releaseScoreUpdate: () -> Unit, private val updatedScore: () -> Unit, private val scoreRow: ContentLayout, private val onScoreChanged: ActionDispatcher2, private val onLeveledUp: () -> Unit, private val showLabel: Boolean, private val modifier: Modifier, private val changed: Int) : (Composer, Int) -> Unit {

    override fun invoke(p0: Composer, p1: Int) {
        // OR-ing 1 into changed sets the lowest bit of the mask, which Compose treats as forcing
        // the call to recompose instead of skipping. updateChangedFlags then adjusts that mask
        // before it goes to ScoreSummary.
        ScoreSummary(
            levelState,
            enabled,
            releaseScoreUpdate,
            updatedScore,
            scoreRow,
            onScoreChanged,
            onLeveledUp,
            showLabel,
            modifier,
            p0,
            updateChangedFlags(changed or 1)
        )
    }
}
