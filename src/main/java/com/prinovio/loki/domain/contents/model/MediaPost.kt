/*
 * Holds a media post with timestamps, a model type and an ordered list of assets.
 */
package com.prinovio.loki.domain.contents.model

data class MediaPost(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val modelType: ModelType,
    val media: List<Asset>
) {

    enum class ModelType {
        FULL,
        MEDIA_ONLY,
    }
}
