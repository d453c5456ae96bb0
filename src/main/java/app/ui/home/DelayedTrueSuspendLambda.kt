package app.ui.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Un helper suspendido que espera 700ms y luego establece el estado a `true`.
 */
suspend fun DelayedTrueSuspendLambda (state: MutableState<Boolean>) {
    // The state becomes true only if the coroutine is not cancelled during the wait.
    delay(700)
    state.value = true
}
