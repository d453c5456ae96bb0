package app.entity

import com.prinovio.loki.domain.contents.model.Asset

/**
 * audioDurationMillis and previewUrl may be null; every other field is required.
 */
data class AssetEntity(
    val id: String,
    val mediumUrl: String,
    val filename: String,
    val byteSize: Long,
    val contentType: Asset.ContentType,
    val width: Int,
    val height: Int,
    val audioDurationMillis: Long?,
    val previewUrl: String?
)
