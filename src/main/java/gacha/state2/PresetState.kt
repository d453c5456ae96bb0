/*
 * Holds one preset's asset ids and stickers.
 */
package gacha.state2

import com.prinovio.loki.domain.gacha.model.StickerRequest

/**
 * presetId and backgroundAssetId default to empty strings, while the other asset ids default to
 * null.
 */
data class PresetState(
    val presetId: String = "",
    val scgAssetId: String? = null,
    val ecgAssetId: String? = null,
    val backgroundAssetId: String? = "",
    val illustrationAssetId: String? = null,
    val stickers: List<StickerRequest> = emptyList(),
)
