/*
 * Fetches one chat by its remote id within the view model's room. On success it adds one to the
 * message counter and then runs the callback; on failure it publishes a server error event built
 * from the failure.
 */
package app.chat3

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import app.events.ServerErrorAction
import app.alert.toUiEffect
import kotlinx.coroutines.flow.update

class ChatFetchAction(
    private val viewmodel: ChatRoomViewModel,
    private val chatId: String,
    private val success: suspend () -> Unit,
) {
    suspend fun run() {
        val reuslt = viewmodel.chatUseCase.getChatByRemoteId(viewmodel.chatRoomId, chatId)
        if (reuslt.isSuccess()) {
            viewmodel.messageCounter.add(1)
            success()
        }
        if (reuslt is ServiceResult.Failure) {
            viewmodel.errorEvent.update { ServerErrorAction(reuslt.toUiEffect()) }
        }
    }
}
