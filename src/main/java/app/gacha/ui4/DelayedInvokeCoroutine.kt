/*
 * Suspends for 2600 ms, then runs onInvoke; cancellation during the wait skips the call.
 */
package app.gacha.ui4

import kotlinx.coroutines.delay

private suspend fun invokeAfterDelay(onInvoke: () -> Unit) {
    delay(2600L)
    onInvoke()
}
