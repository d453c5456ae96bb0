package feedback

import androidx.compose.runtime.Composable
import app.alert.ErrorEvent
import app.alert.RenderEffect
import app.events.FetchState
import components.FetchStateHandler

/**
 * What a screen shows for its [fetchState]: the loading wheel while it loads, and a failed load's
 * error, whose dismissal runs [onRetry].
 */
@Composable
fun FetchStateIndicator(fetchState: FetchState, onRetry: () -> Unit) = FetchStateHandler(fetchState) { onRetry() }

/** A failed action's [error] (a toast or an alert), after which [onDismiss] runs; nothing without one. */
@Composable
fun ErrorMessage(error: ErrorEvent?, onDismiss: () -> Unit) {
    if (error != null) RenderEffect(error, onDismiss)
}
