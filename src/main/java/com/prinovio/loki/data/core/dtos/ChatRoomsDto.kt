/*
 * Wraps a list of chat room payloads for conversion into a ChatRoomListResult.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.chat.model.ChatRoomListResult
import app.network.connectivity.DomainConvertible

data class ChatRoomsDto(
    private val chatRooms: List<ChatRoomDto>
) : DomainConvertible<ChatRoomListResult> {
    override val transform get() = {
        ChatRoomListResult(
            chatRooms.map { it.toDomain() }
        )
    }
}
