/*
 * Sets visible to true after one second unless the coroutine is cancelled first.
 */
package ui.wave

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun ShowAfterDelay(visible: MutableState<Boolean>) {
  delay(timeMillis = 1000)
  visible.value = true
}
