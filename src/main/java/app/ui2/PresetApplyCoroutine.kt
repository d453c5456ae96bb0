/*
 * Builds a coroutine body that runs after a preset choice. A null index does nothing; otherwise
 * the lazy list scrolls to the index, the membership flow is set to null and focusChatPending is
 * cleared.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListState as ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.chat3.ChatRoomViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits briefly, scrolls to the selected preset and clears the pending selection.
fun PresetApplyCoroutine(
    presetState: State<Int?>,
    chatSession: ScaffoldState,
    viewModel2: ChatRoomViewModel,
    isAfterResumeState: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    delay(500L)

    val index = presetState.value
    if (index != null) {
        // For example, index 3 sets the after-resume flag before scrolling, while index 0 only
        // scrolls.
        if (index != 0) {
            isAfterResumeState.value = true
        }

        chatSession.scrollToItem(index, 0)

        // Repeats the compare-and-set until it succeeds, so membershipFlow ends up null even if
        // another write comes in between.
        do {
            val current = viewModel2.membershipFlow.value
        } while (!viewModel2.membershipFlow.compareAndSet(current, null))
        viewModel2.focusChatPending = false
    }
}
