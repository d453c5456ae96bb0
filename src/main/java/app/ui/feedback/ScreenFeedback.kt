package app.ui.feedback

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.alert.RenderEffect
import app.events.ActionDone
import app.events.ActionState
import app.events.FetchState
import app.events.Loading
import app.events.ServerErrorAction
import app.events.ServerErrorFetchState
import app.theme.AppColors

/**
 * A screen's action [state]: a failed action's error (a toast or an alert), after which [onAction]
 * runs; for a finished action, [content].
 */
@Composable
fun ShowActionState(state: ActionState, content: @Composable () -> Unit, onAction: () -> Unit) {
    when (state) {
        is ServerErrorAction -> RenderEffect(state.errorState, onAction)
        is ActionDone -> content()
        else -> Unit
    }
}

/**
 * A screen's fetch [state]: the loading wheel while it loads, and a failed load's error, whose
 * dismissal runs [onRetry].
 */
@Composable
fun ShowFetchState(state: FetchState, onRetry: () -> Unit) {
    when (state) {
        Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = AppColors.textPrimary)
        }
        is ServerErrorFetchState -> RenderEffect(state.errorState, onRetry)
        else -> Unit
    }
}
