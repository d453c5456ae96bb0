/*
 * Builds a coroutine body that waits two seconds, then clears the after-resume flag and the view
 * model's loading flag, in that order.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.chat3.ChatRoomViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun DelayedResetCoroutine(
    viewModel: ChatRoomViewModel,
    isAfterResumeState: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    delay(2000L)

    isAfterResumeState.value = false

    viewModel.isLoadingFlow.value = false
}
