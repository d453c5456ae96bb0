/*
 * When enabled, waits two seconds, runs callback, and only afterwards copies config.value into
 * sizeState.
 */
package ui.wave

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.events.ContentLayout
import kotlinx.coroutines.delay

suspend fun ApplyAfterDelay(
  callback: () -> Unit,
  config: ContentLayout,
  enabled: MutableState<Boolean>,
  sizeState: MutableIntState,
) {
  // Read once before the delay, so switching it off during the wait does not stop the update.
  if (enabled.value) {
    delay(timeMillis = 2 * 1000)
    callback()
    sizeState.intValue = config.value
  }
}
