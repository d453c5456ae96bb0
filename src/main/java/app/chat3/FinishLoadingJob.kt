package app.chat3

import kotlinx.coroutines.CoroutineScope

/**
 * Once the room has loaded, marks its messages as read.
 */
class FinishLoadingJob(
    private val viewModel: BaseChatViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.chatRoomUseCase.setChatRoomSeen(viewModel.chatRoomId)
    }
}
