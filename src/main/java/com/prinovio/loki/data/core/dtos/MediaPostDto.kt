/*
 * Maps a media post response, made up of ids, timestamps, a model type and a list of asset DTOs,
 * into the domain MediaPost.
 */
package com.prinovio.loki.data.core.dtos

import com.google.gson.annotations.SerializedName
import com.prinovio.loki.domain.contents.model.MediaPost
import app.network.connectivity.DomainConvertible

data class MediaPostDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val modelType: ModelType,
    val media: List<AssetDto>,
) : DomainConvertible<MediaPost> {
    override val transform: () -> MediaPost
        get() = {
            MediaPost(
                id = id,
                createdAt = createdAt,
                updatedAt = updatedAt,
                modelType = modelType.let {
                    // This when has no else branch, so each ModelType maps to exactly one domain
                    // value, and a new constant must be added here before the code compiles.
                    when (it) {
                        ModelType.FULL -> MediaPost.ModelType.FULL
                        ModelType.MEDIA_ONLY -> MediaPost.ModelType.MEDIA_ONLY
                    }
                },
                media = media.map { it.toDomain() },
            )
        }

    /**
     * Gson reads the wire strings "full" and "media_only" into these constants through
     * SerializedName.
     */
    enum class ModelType {
        @SerializedName("full") FULL,
        @SerializedName("media_only") MEDIA_ONLY,
    }
}
