package app.callbacks

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.delay

/**
 * A false check waits one second; the check is re-read after the wait.
 */
public suspend fun VisibilityDelay(
    state: B.E_2,
    floatTarget: MutableFloatState
) {
    if (!state.i.a()) {
        delay(1000)
    }
    val targetValue = if (state.i.a()) {
        1f
    } else {
        0f
    }
    floatTarget.floatValue = targetValue
}
