/*
 * Suspends 300 milliseconds, then sets the state true unless cancelled first.
 */
package gacha.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun ShortDelayedSetTrue(state: MutableState<Boolean>) {
    val TIME = 300L
    delay(TIME)
    state.value = true
}
