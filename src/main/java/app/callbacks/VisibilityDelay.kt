/*
 * Sets floatTarget to 1 while the list scrolls and to 0 otherwise. When the list starts idle, it
 * waits one second and checks again, so a scroll that begins during the wait yields 1.
 */
package app.callbacks

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.delay

public suspend fun VisibilityDelay(
    state: LazyListState,
    floatTarget: MutableFloatState
) {
    if (!state.isScrollInProgress) {
        delay(1000)
    }
    val targetValue = if (state.isScrollInProgress) {
        1f
    } else {
        0f
    }
    floatTarget.floatValue = targetValue
}
