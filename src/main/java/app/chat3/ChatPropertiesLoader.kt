package app.chat3

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class ChatPropertiesLoader(
    private val viewModel: ChatRoomViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The loader as a coroutine block of its own, as its compiled launcher builds it (the continuation is the launch's). */
    constructor(viewModel: ChatRoomViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val result = viewModel.propertiesUseCase.getProperties()
        // On failure the room text flow keeps its previous value and no error surfaces.
        if (result.isSuccess()) {
            val properties = (result as ServiceResult.Success).data
            viewModel.chatRoomText = properties.chatRoomEntryNotice
        }
    }
}
