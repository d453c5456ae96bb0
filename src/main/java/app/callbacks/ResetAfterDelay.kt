/*
 * Resets a true flag to false after two seconds, while a false flag returns at once.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun resetAfterDelay(state: MutableState<Boolean>) {
    if (state.value) {
        delay(2000)
        state.value = false
    }
}
