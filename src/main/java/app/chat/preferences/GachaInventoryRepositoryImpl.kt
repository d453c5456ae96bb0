package app.chat.preferences

import api.Apis
import network.responseBody
import com.prinovio.loki.domain.gacha.model.GachaCharacterStyle
import com.prinovio.loki.domain.gacha.model.GachaInventoryItem
import com.prinovio.loki.domain.gacha.model.StickerRequest
import com.prinovio.loki.domain.gacha.repository.GachaInventoryRepository

/**
 * GachaInventoryRepository interface is implemented in here
 */
class GachaInventoryRepositoryImpl(
    private val apis: Apis
) : GachaInventoryRepository {
    override suspend fun getSelectedStyle(characterId: String): GachaCharacterStyle {
        return apis.inventoryApi.getCharacterIdSelectedStyle(characterId).responseBody().toDomain()
    }

    override suspend fun getUserStickers(userId: String): List<GachaInventoryItem.Sticker> {
        return apis.inventoryApi.getUserCharacterStylesStickers(userId).responseBody().map { it.toDomain() }
    }

    override suspend fun getCharacterStyles(): List<GachaCharacterStyle> {
        return apis.inventoryApi.getCharacterStyles().responseBody().map { it.toDomain() }
    }

    override suspend fun getInventory(userId: String, itemType: String): List<GachaInventoryItem> {
        return apis.meApi.getInventory(userId, itemType).responseBody().map { it.toDomain() }
    }

    override suspend fun saveCharacterStyle(
        characterId: String,
        isFavorite: Boolean,
        live2dAsset: String,
        backgroundAsset: String,
        illustrationAsset: String,
        stickers: List<StickerRequest>,
    ): GachaCharacterStyle {
        val gson = apis.gson
        // Builds the PUT body by hand so the JSON keys are snake_case and each asset is wrapped as
        // an object with an id. For example, a live2dAsset of "a1" becomes "live2d_asset": {"id":
        // "a1"}. Each sticker becomes one object holding its id, x and y offsets, rotation and
        // scale, and an empty sticker list gives "stickers": [].
        val body = gson.toJsonTree(
            mapOf(
                "is_favorite" to isFavorite,
                "live2d_asset" to gson.toJsonTree(mapOf("id" to live2dAsset)),
                "background_asset" to gson.toJsonTree(mapOf("id" to backgroundAsset)),
                "illustration_asset" to gson.toJsonTree(mapOf("id" to illustrationAsset)),
                "stickers" to stickers.map { sticker ->
                    gson.toJsonTree(
                        mapOf(
                            "id" to sticker.assetId,
                            "x_offset" to sticker.positionX,
                            "y_offset" to sticker.positionY,
                            "rotation" to sticker.rotation,
                            "scale" to sticker.scale,
                        )
                    ).asJsonObject
                },
            )
        ).asJsonObject
        return apis.inventoryApi.putUserCharacterStyles(characterId, body).responseBody().toDomain()
    }
}
