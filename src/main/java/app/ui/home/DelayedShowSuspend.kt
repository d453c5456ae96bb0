/*
 * A coroutine body that shows the buttons 700 ms after it starts. If the scope is cancelled during
 * the delay, the flag stays false.
 */
package app.ui.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedShowSuspend(private val shouldShowButtons: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(700L)
        shouldShowButtons.value = true
    }
}
