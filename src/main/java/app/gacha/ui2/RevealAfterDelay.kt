/*
 * Suspends for 1000 ms and then sets the state to true; if it is cancelled during the delay, the
 * state is left unchanged.
 */
package app.gacha.ui2

import kotlinx.coroutines.delay

suspend fun RevealAfterDelay(visibleState: androidx.compose.runtime.MutableState<Boolean>) {
    delay(1000)
    visibleState.value = true
}
