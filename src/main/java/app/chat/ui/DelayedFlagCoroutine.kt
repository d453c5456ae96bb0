/*
 * Raises the flag for 1500 ms and then lowers it, unless it is already raised.
 */
package app.chat.ui

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

suspend fun delayedFlag(flag: MutableState<Boolean>) {
    if (!flag.value) {
        flag.value = true
        delay(1500)
        flag.value = false
    }
}
