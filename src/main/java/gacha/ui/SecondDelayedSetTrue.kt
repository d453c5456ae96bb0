/*
 * Suspends one second, then sets the state true; cancellation skips the assignment.
 */
package gacha.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun SecondDelayedSetTrue(state: MutableState<Boolean>) {
    delay(1000L)
    state.value = true
}
