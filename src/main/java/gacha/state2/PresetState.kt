package gacha.state2

/**
 * Every field has a default, so PresetState() is a preset with no stickers.
 */
data class PresetState(
    val presetId: String = "",
    val scgAssetId: String? = null,
    val ecgAssetId: String? = null,
    val backgroundAssetId: String? = "",
    val illustrationAssetId: String? = null,
    val stickers: List<*> = emptyList<Any?>(),
)
