/*
 * Flat record of one media asset. Each property is a public JVM field, and only
 * audioDurationMillis and previewUrl may be null.
 */
package app.entity

import com.prinovio.loki.domain.contents.model.Asset

data class AssetEntity(
    @JvmField val id: String,
    @JvmField val mediumUrl: String,
    @JvmField val filename: String,
    @JvmField val byteSize: Long,
    @JvmField val contentType: Asset.ContentType,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val audioDurationMillis: Long?,
    @JvmField val previewUrl: String?
)
