/*
 * Runs each inventory read or write through the repository and wraps the outcome in a
 * ServiceResult: a returned value becomes Success, and any Throwable is caught and turned into
 * Failure through toServiceError with the injected ErrorHandler. The methods share no state
 * besides the repository and the error handler, and they need no set call order. Only
 * getCharactersItems and updateCharacterInventorySetup change the input before the call: the first
 * maps the item-type enum to a category string, and the second renames the setup parameters to the
 * repository's asset names.
 */
package com.prinovio.loki.domain.gacha.usecase

import app.chat.preferences.GachaInventoryRepositoryImpl
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.gacha.model.GachaCharacterStyle
import com.prinovio.loki.domain.gacha.model.GachaInventoryItem
import com.prinovio.loki.domain.gacha.model.StickerRequest

class GachaInventoryUseCaseImpl(
    private val gachaInventoryRepository: GachaInventoryRepositoryImpl,
    private val errorHandler: ErrorHandler,
) : GachaInventoryUseCase {

    /**
     * Returns the style picked for a single character, unlike getCharacterStyles, which returns
     * the full list and takes no character id.
     */
    override suspend fun getCharacterInventorySetup(characterId: String): ServiceResult<GachaCharacterStyle> {
        return try {
            val selectedStyle = gachaInventoryRepository.getSelectedStyle(characterId)
            ServiceResult.Success(selectedStyle)
        } catch (throwable: Throwable) {
            ServiceResult.Failure(throwable.toServiceError(errorHandler))
        }
    }

    override suspend fun getCharacterStyles(): ServiceResult<List<GachaCharacterStyle>> {
        return try {
            val characterStyles = gachaInventoryRepository.getCharacterStyles()
            ServiceResult.Success(characterStyles)
        } catch (throwable: Throwable) {
            ServiceResult.Failure(throwable.toServiceError(errorHandler))
        }
    }

    /**
     * Stickers come from getUserStickers, keyed by characterId, so the result holds one
     * character's stickers only.
     */
    override suspend fun getCharacterStickers(
        characterId: String
    ): ServiceResult<List<GachaInventoryItem>> {
        return try {
            val inventoryItems = gachaInventoryRepository.getUserStickers(characterId)
            ServiceResult.Success(inventoryItems)
        } catch (throwable: Throwable) {
            ServiceResult.Failure(throwable.toServiceError(errorHandler))
        }
    }

    /**
     * Arguments are passed under other names: useAsHome as isFavorite, styleId as live2dAsset,
     * backgroundId as backgroundAsset and liveId as illustrationAsset. The style the save returns
     * becomes the Success value.
     */
    override suspend fun updateCharacterInventorySetup(
        characterId: String,
        useAsHome: Boolean,
        styleId: String,
        backgroundId: String,
        liveId: String,
        stickers: List<StickerRequest>
    ): ServiceResult<GachaCharacterStyle> {
        return try {
            ServiceResult.Success(
                data = gachaInventoryRepository.saveCharacterStyle(
                    characterId = characterId,
                    isFavorite = useAsHome,
                    live2dAsset = styleId,
                    backgroundAsset = backgroundId,
                    illustrationAsset = liveId,
                    stickers = stickers,
                )
            )
        } catch (throwable: Throwable) {
            ServiceResult.Failure(throwable.toServiceError(errorHandler))
        }
    }

    override suspend fun getCharactersItems(
        characterId: String,
        type: GachaInventoryItem.ItemType
    ): ServiceResult<List<GachaInventoryItem>> {
        return try {
            // This when is used as an expression with no else branch, so it must cover every
            // ItemType, and adding a constant stops compilation until it is mapped here. Both
            // sticker subtypes map to "Sticker", so Sticker_Emoji and Sticker_Style return the
            // same items. For example, Live_ECG gives "ECG".
            val strType = when (type) {
                GachaInventoryItem.ItemType.Sticker_Emoji,
                GachaInventoryItem.ItemType.Sticker_Style -> {
                    "Sticker"
                }
                GachaInventoryItem.ItemType.Background -> {
                    "Background"
                }
                GachaInventoryItem.ItemType.Live_ECG -> {
                    "ECG"
                }
                GachaInventoryItem.ItemType.Live_SCG -> {
                    "SCG"
                }
                GachaInventoryItem.ItemType.Illustration -> {
                    "Illustration"
                }
            }
            // The repository gets only the category string, never the enum value.
            ServiceResult.Success(
                gachaInventoryRepository.getInventory(characterId, strType)
            )
        } catch (throwable: Throwable) {
            ServiceResult.Failure(throwable.toServiceError(errorHandler))
        }
    }

}
