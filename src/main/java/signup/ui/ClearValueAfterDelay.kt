/*
 * Waits four seconds, then clears the shared text state by setting it to null.
 */
package signup.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ClearValueAfterDelay(private val valueState: MutableState<String?>) {
    suspend fun run() {
        delay(4000)
        valueState.value = null
    }
}
