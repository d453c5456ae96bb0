package app.chat3

import com.prinovio.loki.domain.chat.model.ChatPreset
import com.prinovio.loki.domain.core.ServiceResult
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the room's cached preset replies, the state the chat room starts with; a failed read
 * starts with no presets.
 */
class InitialStateLoader(
    private val viewModel: ChatRoomViewModel,
) : suspend (CoroutineScope) -> List<ChatPreset> {
    override suspend fun invoke(scope: CoroutineScope): List<ChatPreset> {
        val result = viewModel.chatUseCase.getPresets(viewModel.chatRoomId)
        return if (result is ServiceResult.Success) result.data else emptyList()
    }
}
