/*
 * Shows a dismissible sheet for the level-up asset URL, taken from the chat room's rapport state.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.avatar.state.ChatRoomScreenState
import app.ui5.DismissibleSheet

@Composable
fun AnimatedVisibilityScope.ChatVisibilityAnimation(
    uiState: State<ChatRoomScreenState?>,
    onDismiss: MutableState<Boolean>,
    onOpen: U.X_2
) {
    // This is null when the screen state or its rapport state is null.
    val url = uiState.value?.rapportState?.levelUpAssetUrl
    // Keyed on the State holder, not its value, so the action is kept across value changes.
    val dismissAction = remember(uiState) { LevelUpSheetAction(uiState, onDismiss, onOpen) }
    DismissibleSheet(url = url, dismissAction)
}
