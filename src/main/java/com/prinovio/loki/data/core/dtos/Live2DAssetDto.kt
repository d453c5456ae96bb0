package com.prinovio.loki.data.core.dtos

import com.google.gson.annotations.SerializedName
import com.prinovio.loki.domain.contents.model.Live2DAsset
import app.network.connectivity.DomainConvertible

class Live2DAssetDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val live2dType: Live2DType,
    val model3Name: String,
    val emotions: List<String>,
    val asset: AssetDto,
    val positionSettings: PositionSettingsDto,
) : DomainConvertible<Live2DAsset> {
    /**
     * Each SerializedName gives the lowercase wire string that Gson maps to the constant, so
     * "ten_card" becomes TEN_CARD.
     */
    enum class Live2DType {
        @SerializedName("scg") SCG,
        @SerializedName("ecg") ECG,
        @SerializedName("ten_card") TEN_CARD,
        ;

        /**
         * This when has no else branch, so a new constant without a domain counterpart fails to
         * compile.
         */
        fun toDomain() = when (this) {
            SCG -> Live2DAsset.Live2DType.SCG
            ECG -> Live2DAsset.Live2DType.ECG
            TEN_CARD -> Live2DAsset.Live2DType.TEN_CARD
        }
    }

    /**
     * Each read of the getter builds a new lambda, and the emotions list reference is passed
     * through unchanged.
     */
    override val transform: () -> Live2DAsset
        get() = {
            Live2DAsset(
                id = id,
                createdAt = createdAt,
                updatedAt = updatedAt,
                live2dType = live2dType.toDomain(),
                model3Name = model3Name,
                emotions = emotions,
                asset = asset.toDomain(),
                positionSettings = positionSettings.toDomain(),
            )
        }
}
