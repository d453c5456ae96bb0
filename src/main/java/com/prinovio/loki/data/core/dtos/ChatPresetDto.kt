/*
 * Turns a preset chat message DTO into the domain ChatPreset, keeping only id and message and
 * dropping both timestamps.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.chat.model.ChatPreset
import app.network.connectivity.DomainConvertible

data class ChatPresetDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val message: String,
) : DomainConvertible<ChatPreset> {
    override fun toDomain(): ChatPreset {
        return transform()
    }

    override val transform: () -> ChatPreset
        get() = {
            ChatPreset(
                id = id,
                message = message
            )
        }
}
