package com.prinovio.loki.data.core.dtos

import com.google.gson.annotations.SerializedName as b_2
import com.prinovio.loki.domain.contents.model.Asset
import app.network.connectivity.DomainConvertible

/**
 * Asset serializable data transfer object model representation class.
 */
data class AssetDto(
    val id: String,
    val mediumUrl: String,
    val filename: String,
    val byteSize: Long,
    val contentType: ContentType,
    val width: Int? = null,
    val height: Int? = null,
    val audioDuration: Double? = null,
    val previewUrl: String? = null,
) : DomainConvertible<Asset> {

    /**
     * ContentType serializable model enum class representation.
     */
    enum class ContentType {
        /**
         * Each constant here needs its own branch in transform, which maps it one to one onto
         * Asset.ContentType.
         */
        @b_2("image") Image,
        @b_2("video") Video,
        @b_2("zip") Zip,
        @b_2("audio") Audio,
    }

    /**
     * Produces a function that converts this DTO to the associated domain model.
     * Missing dimensions become 0 and the audio duration (seconds) becomes milliseconds.
     */
    override val transform: () -> Asset
        get() = {
            Asset(
                id = id,
                mediumUrl = mediumUrl,
                filename = filename,
                byteSize = byteSize,
                previewUrl = previewUrl,
                width = width ?: 0,
                height = height ?: 0,
                contentType = when (contentType) {
                    // This when has no else branch, so adding a ContentType constant fails
                    // compilation until it is mapped here.
                    ContentType.Image -> Asset.ContentType.IMAGE
                    ContentType.Video -> Asset.ContentType.VIDEO
                    ContentType.Zip -> Asset.ContentType.ZIP
                    ContentType.Audio -> Asset.ContentType.AUDIO
                },
                audioDurationMillis = audioDuration?.let { (it * 1000).toLong() },
            )
        }
}
