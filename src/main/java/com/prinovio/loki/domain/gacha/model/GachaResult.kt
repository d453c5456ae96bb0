package com.prinovio.loki.domain.gacha.model

import kotlinx.serialization.Serializable

import com.prinovio.loki.domain.contents.model.Asset
import com.prinovio.loki.domain.contents.model.Live2DAsset

/**
 * What one gacha draw gave: the cards, and how the draw is played back.
 */
@Serializable
data class GachaResult(
    val drawOptionId: String,
    val drawId: String,
    val drawVideoType: DrawVideoType,
    val background: Asset,
    val tenCard: Live2DAsset?,
    val items: List<Gacha>,
) : java.io.Serializable {
    enum class DrawVideoType {
        NORMAL,
        SPECIAL,
        FAKE,
    }
}
