/*
 * After one second, writes valueProvider's result into output; the provider is called only at that
 * point.
 */
package ui.wave

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

suspend fun UpdateAfterDelay(
  valueProvider: () -> Int,
  output: MutableIntState,
) {
  delay(timeMillis = 1 * 1000L)
  output.intValue = valueProvider()
}
