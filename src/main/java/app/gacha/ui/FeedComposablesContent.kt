package app.gacha.ui

import androidx.compose.runtime.Composable
import app.events.ActionState
import app.ui.feedback.ShowActionState

/**
 * A screen's action [state], by the name that the gacha collection (app.actions.GachaCollectionScreen)
 * gives [ShowActionState]: a failed action's error, after which [onAction] runs; for a finished
 * action, [content].
 */
@Composable
fun FeedComposables(state: ActionState, content: @Composable () -> Unit, onAction: () -> Unit) =
    ShowActionState(state, content, onAction)
