/*
 * Converts an emotion label and its audio asset DTOs into a domain EmotionAudioSet, with each
 * asset's duration turned into a whole number of milliseconds.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.contents.model.EmotionAudio
import com.prinovio.loki.domain.contents.model.EmotionAudioSet
import app.network.connectivity.DomainConvertible

data class Live2dAssetEmotionDto(
    val emotion: String,
    val audios: List<AssetDto>,
) : DomainConvertible<EmotionAudioSet> {
    override val transform: () -> EmotionAudioSet
        get() = {
            EmotionAudioSet(
                emotion = emotion,
                audios = audios.map {
                    // The duration is multiplied by 1000, so 1.25 gives 1250, and toLong drops any
                    // remaining fraction. A null duration falls back to 0.
                    val durationMilli = it.audioDuration?.let {
                        (it * 1000).toLong()
                    } ?: 0
                    EmotionAudio(
                        audioUrl = it.mediumUrl,
                        audioDuration = durationMilli,
                    )
                },
            )
        }
}
