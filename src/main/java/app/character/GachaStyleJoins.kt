package app.character

import app.gacha.mapping.CharacterStateFactory
import com.prinovio.loki.domain.contents.model.EmotionAudioSet
import com.prinovio.loki.domain.contents.usecase.CharactersUseCaseImpl
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.gacha.model.GachaInventoryItem
import com.prinovio.loki.domain.gacha.usecase.GachaInventoryUseCaseImpl

/*
 * The names that gachaStyleRefresh gives to members that stand in the tree under other names.
 */

/** The stickers of [styleId] ([GachaInventoryUseCaseImpl.getCharacterStickers], its stickers alone). */
internal suspend fun GachaInventoryUseCaseImpl.getStickers(styleId: String): ServiceResult<List<GachaInventoryItem.Sticker>> =
    getCharacterStickers(styleId).map { items -> items.filterIsInstance<GachaInventoryItem.Sticker>() }

/** The emotions of [assetId]'s audio sets ([CharactersUseCaseImpl.getCharacterEmotionAudios]). */
internal suspend fun CharactersUseCaseImpl.getEmotionAudioSet(assetId: String): ServiceResult<List<String>> =
    getCharacterEmotionAudios(assetId).map { sets -> sets.map(EmotionAudioSet::emotion) }

/** The view model's state mapper, as the sticker layers that a character's state holds. */
internal val GachaHomeViewModel.characterStateFactory: StickerLayerUrls
    get() = StickerLayerUrls(stateMapper)

/** A character state's sticker layers: the image URLs of [factory]'s layers of one type. */
internal class StickerLayerUrls(private val factory: CharacterStateFactory) {
    fun stickerLayers(stickers: List<GachaInventoryItem.Sticker>, type: GachaInventoryItem.Sticker.StickerType): List<String> =
        factory.stickerLayers(stickers, type).map { it.imageUrl }.toList()
}

/** A success's data through [transform]; a failure or loading result as it is. */
private inline fun <T, R> ServiceResult<T>.map(transform: (T) -> R): ServiceResult<R> = when (this) {
    is ServiceResult.Success -> ServiceResult.Success(transform(data))
    is ServiceResult.Failure -> this
    ServiceResult.Loading -> ServiceResult.Loading
}
