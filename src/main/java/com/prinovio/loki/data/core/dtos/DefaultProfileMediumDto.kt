/*
 * Holds one profile medium parsed from JSON and turns it into a DefaultProfileImage when the
 * transform lambda is called.
 */
package com.prinovio.loki.data.core.dtos

import app.network.connectivity.DomainConvertible
import com.google.gson.annotations.SerializedName
import com.prinovio.loki.domain.user.model.DefaultProfileImage

data class DefaultProfileMediumDto(
    val mediumUrl: String,
    val contentType: ContentType,
    val width: Int,
    val height: Int,
    val previewUrl: String,
    val previewWidth: Int? = null,
    val previewHeight: Int? = null
) : DomainConvertible<DefaultProfileImage> {
    /**
     * previewUrl becomes thumbnailUrl, while contentType, previewWidth and previewHeight are
     * dropped, so image and video media give the same domain shape.
     */
    override val transform: () -> DefaultProfileImage
        get() = {
            DefaultProfileImage(
                width = width,
                height = height,
                thumbnailUrl = previewUrl,
                mediumUrl = mediumUrl
            )
        }

    /**
     * Gson reads the JSON strings "image" and "video" into these constants.
     */
    enum class ContentType {
        @SerializedName("image") Image,
        @SerializedName("video") Video
    }
}
