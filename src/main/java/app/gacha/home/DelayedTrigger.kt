/*
 * Waits 300 ms, then sends DelayElapsedEvent to the handler, but only if the visibility flag was
 * already true when called.
 */
package app.gacha.home

import androidx.compose.runtime.MutableState
import app.gacha.event.DelayElapsedEvent
import navigation2.CapturedHandler as MultiLambda
import kotlinx.coroutines.delay

suspend fun DelayedTrigger(
    onTimeout: MultiLambda,
    visibleState: MutableState<Boolean>
) {
    if (visibleState.value) {
        delay(300L)
        onTimeout.invoke(DelayElapsedEvent)
    }
}
