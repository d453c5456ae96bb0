/*
 * Refreshes each style's character name and rapport image, its sticker layers and its emotion
 * audio set. One async request per style is started for each of the three kinds before any is
 * awaited, so the three kinds reach the state in no fixed order. Each successful result is merged
 * into mutableState on its own, and only sticker failures go to setFailure.
 */
package app.character

import app.ui.support.replaceInPlace
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.gacha.model.GachaCharacterStyle
import com.prinovio.loki.domain.gacha.model.GachaInventoryItem
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.update

/**
 * 角色、贴纸、音频刷新
 *
 * 并行请求每个 style 的三类独立数据，逐个写入 state。
 */
internal suspend fun CoroutineScope.gachaStyleRefresh(
    styles: List<GachaCharacterStyle>,
    viewModel: GachaHomeViewModel,
) {
    // With two styles, six requests run at the same time across the three job lists.
    val characterJobs = styles.map { style ->
        async {
            val result = viewModel.charactersUseCase.getCharacter(style.characterId)
            if (result.isSuccess) {
                val character = result.data
                // update runs the lambda again if another job changed the state in the meantime,
                // so concurrent writes from the three groups do not overwrite one another.
                viewModel.mutableState.update { state ->
                    val oldItem = state.characterLists.find { it.characterId == style.characterId }
                    val newItem = oldItem?.copy(
                        name = character.name,
                        rapportGradeImageUrl = character.currentRapportHeartImageUrl
                    )
                    val items = state.characterLists.toMutableList()
                    items.replaceInPlace(oldItem, newItem)
                    state.copy(characterLists = items.toImmutableList())
                }
            }
            result
        }
    }
    val stickerJobs = styles.map { style ->
        async {
            val result = viewModel.gachaInventoryUseCase.getStickers(style.styleId)
            if (result.isSuccess) {
                val stickers = result.data
                viewModel.mutableState.update { state ->
                    val oldItem = state.characterLists.find { it.styleId == style.styleId }
                    val newItem = oldItem?.copy(
                        stickersFront = viewModel.characterStateFactory.stickerLayers(stickers, GachaInventoryItem.Sticker.StickerType.FRONT).toPersistentList(),
                        stickersBack = viewModel.characterStateFactory.stickerLayers(stickers, GachaInventoryItem.Sticker.StickerType.BACK).toPersistentList()
                    )
                    val items = state.characterLists.toMutableList()
                    items.replaceInPlace(oldItem, newItem)
                    state.copy(characterLists = items.toImmutableList())
                }
            } else if (result is ServiceResult.Failure) {
                viewModel.setFailure(result)
            }
            result
        }
    }
    val assetJobs = styles.map { style ->
        async {
            // A style without a live2d asset gives an empty id, which is sent to the use case and
            // also used to find the entry by assetId.
            val assetId = style.live2dAsset?.id.orEmpty()
            val result = viewModel.charactersUseCase.getEmotionAudioSet(assetId)
            if (result.isSuccess) {
                val emotionAudio = result.data
                viewModel.mutableState.update { state ->
                    val oldItem = state.characterLists.find { it.assetId == assetId }
                    val newItem = oldItem?.copy(
                        emotionAudioSet = emotionAudio.toImmutableList()
                    )
                    val items = state.characterLists.toMutableList()
                    items.replaceInPlace(oldItem, newItem)
                    state.copy(characterLists = items.toImmutableList())
                }
            }
            result
        }
    }
    // Awaiting starts only after all jobs have started; awaitAll rethrows the first exception from
    // a job, and the returned results are not used.
    characterJobs.awaitAll()
    stickerJobs.awaitAll()
    assetJobs.awaitAll()
}
