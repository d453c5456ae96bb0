/*
 * Asks the use case whether a new episode exists for this chat room and stores the answer as the
 * unread-episodes flag, only on success.
 */
package app.chat3

import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.flow.update

internal suspend fun ChatRoomViewModel.chatCompletion() {
  val result = chatRoomUseCase.newEpisodeExists(chatRoomId)
  if (result.isSuccess()) {
    val success = (result as ServiceResult.Success<Completion>).data.success
    _chatRoomState2.update { it.copy(hasUnreadEpisodes = success) }
  }
}
