package app.home3

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The message is shown only while experimentUpired is true; a false value returns at once and
 * shows nothing.
 */
suspend fun CoroutineScope.delayedAction(experimentUpired: State<Boolean>, snackbarHostState: SnackbarHostState, event_key: String){
    // Shows the message for at most three seconds, then dismisses it by cancelling the job
    if (experimentUpired.value) {
        // The snackbar is launched in its own job because showSnackbar suspends until dismissed
        // and would otherwise hold up the delay.
        val expApiJob = launch {
            snackbarHostState.showSnackbar(event_key)
        }
        delay(3000)
        expApiJob.cancel()
    }
}
