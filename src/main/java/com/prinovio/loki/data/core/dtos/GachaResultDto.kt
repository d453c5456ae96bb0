package com.prinovio.loki.data.core.dtos

import com.google.gson.annotations.SerializedName as JsonName
import app.network.connectivity.DomainConvertible
import com.prinovio.loki.domain.gacha.model.GachaResult

data class GachaResultDto(
    val drawOptionId: String,
    val drawId: String,
    val drawVideoType: DrawVideoType,
    val background: AssetDto,
    val tenCard: Live2DAssetDto?,
    val items: List<GachaDto>
) : DomainConvertible<GachaResult> {
    /**
     * The getter builds a new lambda on each read, and no conversion runs until that lambda is
     * invoked.
     */
    override val transform: () -> GachaResult
        get() = { buildGachaResult(this) }

    enum class DrawVideoType {
        @JsonName("normal") NORMAL,
        @JsonName("special") SPECIAL,
        @JsonName("fake") FAKE
    }
}

private fun buildGachaResult(dto: GachaResultDto) = GachaResult(
    drawOptionId = dto.drawOptionId,
    drawId = dto.drawId,
    drawVideoType = when (dto.drawVideoType) {
        GachaResultDto.DrawVideoType.NORMAL -> GachaResult.DrawVideoType.NORMAL
        GachaResultDto.DrawVideoType.SPECIAL -> GachaResult.DrawVideoType.SPECIAL
        GachaResultDto.DrawVideoType.FAKE -> GachaResult.DrawVideoType.FAKE
    },
    background = dto.background.toDomain(),
    tenCard = dto.tenCard?.toDomain(),
    items = dto.items.map(GachaDto::toDomain)
)
