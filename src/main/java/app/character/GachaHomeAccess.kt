package app.character

import com.prinovio.loki.domain.chat.model.ChatRoom
import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCase
import com.prinovio.loki.domain.core.ServiceResult

/** The data of a result that isSuccess found to be a Success. */
internal val <T> ServiceResult<T>.data: T
    get() = (this as ServiceResult.Success<T>).data

/**
 * The chat room of the character with [characterId]: the server creates it, or returns the one
 * that already exists.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun ChatRoomUseCase.getOrCreateChatRoom(characterId: String): ServiceResult<ChatRoom> =
    createChatRoom(characterId) as ServiceResult<ChatRoom>
