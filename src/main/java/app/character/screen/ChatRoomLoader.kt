/*
 * Acts as a flow collector of user results that, for each successful User, collects that user's
 * filtered chat rooms through a mode 0 ChatCollector.
 */
package app.character.screen

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.user.model.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import app.events.FetchState

class ChatRoomLoader(private val viewModel: HomeViewModel) : FlowCollector<ServiceResult<*>> {

    /**
     * collect suspends until the rooms flow completes, so the next user result waits. A Failure
     * goes to setError, and any other result type is ignored.
     */
    suspend fun collectChatRooms(result: ServiceResult<*>) {
        if (result.isSuccess()) {
            val user = (result as ServiceResult.Success<*>).data as User
            val roomsResult = viewModel.chatRoomUseCase.filterChatRooms(user.id)
            roomsResult
                .onCompletion { }
                .collect(ChatCollector(viewModel, 0))
        }
        if (result is ServiceResult.Failure) {
            viewModel.setError(result)
        }
    }

    override suspend fun emit(value: ServiceResult<*>) {
        collectChatRooms(value)
    }
}
