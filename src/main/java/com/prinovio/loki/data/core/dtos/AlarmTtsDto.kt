/*
 * Converts an alarm text-to-speech response into AlarmTts, keeping id and emotion and dropping
 * both timestamps.
 */
package com.prinovio.loki.data.core.dtos

import app.network.connectivity.DomainConvertible
import com.prinovio.loki.domain.contents.model.AlarmTts

internal data class AlarmTtsDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val emotion: String,
    val ttsAudio: AssetDto,
) : DomainConvertible<AlarmTts> {
    override val transform: () -> AlarmTts
        get() = {
            AlarmTts(
                id = id,
                emotion = emotion,
                ttsAudio = ttsAudio.toDomain()
            )
        }
}
