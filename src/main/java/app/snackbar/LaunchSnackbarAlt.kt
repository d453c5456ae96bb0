/*
 * A child coroutine shows a short snackbar while the caller suspends for the given time. An atomic
 * flag shared by both paths lets only the first of the action result and the timeout call
 * onDismissed.
 */
package app.snackbar

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shows the snackbar, then after [durationMillis] calls [onDismissed] unless the action already did, and cancels the pending snackbar.
 */
internal suspend fun CoroutineScope.launchSnackbarAlt(
    durationMillis: Long,
    onDismissed: () -> Unit,
    hostState: SnackbarHostState,
    message: String,
    actionLabel: String?
) {
    val dismissed = AtomicBoolean(false)
    val job = launch {
        val result = hostState.showSnackbar(
            message = message,
            actionLabel = actionLabel,
            duration = SnackbarDuration.Short
        )
        when (result) {
            // A plain dismissal reports nothing here, and the timeout below still calls
            // onDismissed.
            SnackbarResult.Dismissed -> Unit
            SnackbarResult.ActionPerformed -> if (dismissed.compareAndSet(false, true)) onDismissed()
        }
    }
    delay(durationMillis)
    if (dismissed.compareAndSet(false, true)) onDismissed()
    // Cancelling after the delay removes a snackbar that is still waiting or showing.
    job.cancel()
}
