/*
 * Kind 0 calls onForeground and sets the after-resume flag. Any other kind clears the flag, sends
 * the pending text as playable, sets the selected room id to null and drops the pending text.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.avatar.state.PlayableState
import app.chat3.ChatRoomViewModel

public class PlayableStateAction(
    val viewModel: ChatRoomViewModel,
    val isAfterResumeState: MutableState<Boolean>,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke(): Unit {
        if (kind != 0) {
            isAfterResumeState.value = false

            viewModel.sendMessage(viewModel.pendingText, PlayableState.PLAYABLE)

            // The read and compare-and-set repeat until the set succeeds, so a write made between
            // the read and the set cannot keep the old id.
            do {
                val current = viewModel.selectedChatRoomIdFlow.value
            } while (!viewModel.selectedChatRoomIdFlow.compareAndSet(current, null))

            val playable: PlayableState = PlayableState.PLAYABLE
            viewModel.sendMessage(viewModel.pendingText, playable)
            viewModel.pendingText = null
        } else {
            viewModel.onForeground()

            isAfterResumeState.value = true
        }

        return Unit
    }
}
