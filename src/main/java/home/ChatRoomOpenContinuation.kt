package home

import androidx.compose.runtime.MutableState
import app.navigation.NavResultHandler2
import result.ChatRoomOpened
import app.home4.HomeViewModel

/** 보류 중인 값으로 채팅방을 만들고, 만들어지면 채팅방 열기 결과를 전달한 뒤 값을 비운다 */
suspend fun ChatRoomOpenContinuation(
    roomIdState: MutableState<String?>,
    viewModel: HomeViewModel,
    onOpened: NavResultHandler2,
) {
    // Null means no room is pending.
    val currentValue = roomIdState.value ?: return
    viewModel.createChatRoom(
        currentValue,
    )?.let {
        onOpened(
            ChatRoomOpened(
                it.id
            )
        )
    }
    // Cleared even when no room came back, so a failed request is not retried.
    roomIdState.value = null
}
