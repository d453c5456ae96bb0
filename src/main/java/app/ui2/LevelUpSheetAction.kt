package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.avatar.state.ChatRoomScreenState

/**
 * The level-up sheet's dismissal (app/ui2/ChatVisibilityAnimation): the sheet's flag [shown] is
 * cleared, and [openedScore] keeps the rapport score that the sheet was shown for.
 */
class LevelUpSheetAction(
    private val uiState: State<ChatRoomScreenState?>,
    private val shown: MutableState<Boolean>,
    private val openedScore: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        openedScore.intValue = uiState.value?.rapportState?.currentScore ?: 0
        shown.value = false
    }
}
