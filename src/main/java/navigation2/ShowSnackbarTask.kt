package navigation2

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import app.navigation.ShowSnackBarEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the snackbar that the profile tab asked for on the home screen's snackbar host: its
 * message, with its action label when it has one.
 */
class ShowSnackbarTask(
    private val snackbarHostState: SnackbarHostState,
    private val request: ShowSnackBarEvent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar(
            message = request.event.message,
            actionLabel = request.event.actionLabel,
            duration = SnackbarDuration.Short,
        )
    }
}
