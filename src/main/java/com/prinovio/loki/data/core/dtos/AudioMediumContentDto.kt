package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.contents.model.AudioMediumContent
import app.network.connectivity.DomainConvertible

/**
 * AudioMediumContent serializable data transfer object model representation class.
 */
data class AudioMediumContentDto(
    val mediumUrl: String,
    val contentType: String,
    val width: Int? = null,
    val height: Int? = null,
    val previewUrl: String? = null,
    val filename: String? = null,
    val byteSize: Long,
) : DomainConvertible<AudioMediumContent> {

    /**
     * Produces a function that converts this DTO to the associated domain model.
     */
    override val transform: () -> AudioMediumContent
        get() = {
            AudioMediumContent(
                mediumUrl = mediumUrl,
                previewUrl = previewUrl,
                filename = filename,
                byteSize = byteSize,
            )
        }
}
