/*
 * Describes a Live2D model asset with its type, model3 name, emotions, backing asset and placement
 * settings.
 */
package com.prinovio.loki.domain.contents.model

import kotlinx.serialization.Serializable

/**
 * Serializable through both kotlinx.serialization and java.io, so the nested Asset and
 * PositionSettings types need to support both.
 */
@Serializable
data class Live2DAsset(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val live2dType: Live2DType,
    val model3Name: String,
    val emotions: List<String>,
    val asset: Asset,
    val positionSettings: PositionSettings
): java.io.Serializable {

    enum class Live2DType {
        SCG(),
        ECG,
        TEN_CARD,
    }
}
