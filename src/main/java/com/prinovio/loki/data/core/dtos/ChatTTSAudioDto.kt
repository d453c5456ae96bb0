/*
 * Holds one chat room's TTS audio record. Its conversion keeps only the nested audio and drops the
 * id, timestamps and room id.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.contents.model.AudioMediumContent
import app.network.connectivity.DomainConvertible

data class ChatTTSAudioDto(
    val id: String,
    val createdAt: Double,
    val updatedAt: Double,
    val chatRoomId: String,
    val ttsAudio: AudioMediumContentDto
) : DomainConvertible<AudioMediumContent> {
    /**
     * Delegates entirely to the nested audio DTO's own conversion.
     */
    override val transform get() = {
        ttsAudio.toDomain()
    }
}
