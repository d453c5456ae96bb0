package app.chat3

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.flow.update

internal class ChatPropertiesLoader(
    private val viewModel: ChatRoomViewModel,
) {
    suspend fun load() {
        val result = viewModel.propertiesUseCase.getProperties()
        // On failure the room text flow keeps its previous value and no error surfaces.
        if (result.isSuccess()) {
            val properties = (result as ServiceResult.Success).data
            viewModel.chatRoomText = properties.chatRoomEntryNotice
        }
    }
}
