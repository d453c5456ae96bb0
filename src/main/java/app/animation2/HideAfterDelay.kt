/*
 * Shows the flag for 700 ms, hides it, then calls onHidden; cancelling the wait skips both.
 */
package app.animation2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun HideAfterDelay(visibleState: MutableState<Boolean>, onHidden: () -> Unit) {
    visibleState.value = true
    delay(700L)
    visibleState.value = false
    onHidden()
}
