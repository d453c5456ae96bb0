/*
 * Waits 400 ms, then reports the avatar idle action.
 */
package app.ui2

import app.chat3.ChatRoomViewModel
import app.avatar.state.AvatarIdle

suspend fun delayedUpdateCoroutine(viewModel: ChatRoomViewModel) {
    kotlinx.coroutines.delay(400L)
    viewModel.onUserAction(AvatarIdle)
}
