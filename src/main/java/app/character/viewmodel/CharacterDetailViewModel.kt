/*
 * Loads a character's saved style and turns it into editable screen state: a preset with asset ids
 * and sticker placements, display data such as name, background, illustration and Live2D path, and
 * sticker layers for drawing. loadUserCharacterStyle fills presetState, then calls
 * loadGachaInventory to replace the stickers and build assetState, and only after that copies the
 * results into presetDraft, savedCharacterState and savedAssetState. Those copies are the baseline
 * that hasUnsavedChanges compares the live flows against. loadCharacter and loadEnums only add the
 * name and the inventory constants to characterState. Failures leave state unchanged, except in
 * loadUserCharacterStyle, which reports a server error through setState.
 */
package app.character.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.alert.toUiEffect
import app.events.ServerErrorAction
import app.events.AppBaseState
import app.character.state.StickerLayerState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.state.Sticker
import app.state.StickerLayer
import app.ui7.isAssetMissing
import app.ui7.resolveLive2DPath
import app.viewmodel.ApplicationScreenViewModel
import com.prinovio.loki.domain.assets.usecase.AssetsUseCaseImpl
import com.prinovio.loki.domain.contents.model.Live2DAsset
import com.prinovio.loki.domain.contents.usecase.CharactersUseCaseImpl
import com.prinovio.loki.domain.contents.usecase.UserCharacterStyleUseCaseImpl
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.gacha.model.GachaInventoryItem
import com.prinovio.loki.domain.gacha.model.StickerRequest
import com.prinovio.loki.domain.gacha.usecase.GachaInventoryUseCaseImpl
import com.prinovio.loki.domain.policy.usecase.EnumsUseCaseImpl
import gacha.state2.GachaInventoryScreenState
import gacha.state2.PresetState
import java.util.UUID
import kotlinx.coroutines.flow.stateIn
import sticker.StickerMapper

class CharacterDetailViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val userCharacterStyleUseCase: UserCharacterStyleUseCaseImpl,
    private val assetsUseCase: AssetsUseCaseImpl,
    private val enumsUseCase: EnumsUseCaseImpl,
    val gachaInventoryUseCase: GachaInventoryUseCaseImpl,
    private val charactersUseCase: CharactersUseCaseImpl,
    private val stickerMapper: StickerMapper
) : ApplicationScreenViewModel(application) {

    /**
     * Live editing state: the display data, the preset to be saved, and the sticker layers that
     * are drawn.
     */
    val characterState = MutableStateFlow(GachaInventoryScreenState())
    val presetState = MutableStateFlow(PresetState())
    val assetState = MutableStateFlow(StickerLayerState())

    /**
     * Falls back to an empty id when the navigation argument is absent, and the loads still run
     * with that id.
     */
    val characterId: String = savedStateHandle["characterIdArg"] ?: ""

    /**
     * Baselines taken at the end of a load. Unsaved changes are detected by comparing the live
     * flows against these.
     */
    val presetDraft = MutableStateFlow(PresetState())
    val savedCharacterState = MutableStateFlow(GachaInventoryScreenState())
    val savedAssetState = MutableStateFlow(StickerLayerState())

    /**
     * WhileSubscribed(5000) keeps collecting from the upstream MutableStateFlow for five seconds
     * after the last subscriber leaves, so it mirrors assetState with a short lag on restart.
     */
    val assetStateFlow: StateFlow<StickerLayerState> = assetState
        .stateIn(
            scope = viewModelScope,
            started = kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),
            initialValue = StickerLayerState()
        )
    val characterStateFlow: StateFlow<GachaInventoryScreenState> = characterState
        .stateIn(
            scope = viewModelScope,
            started = kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),
            initialValue = GachaInventoryScreenState()
        )
    val presetStateFlow: StateFlow<PresetState> = presetState
        .stateIn(
            scope = viewModelScope,
            started = kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),
            initialValue = PresetState()
        )

    /** The inventory's bottom sheet and pop-up (the base intents of [onBaseIntent] change them). */
    val baseState = MutableStateFlow(AppBaseState())
    /**
     * The same mutable flow, typed as read-only, so collectors cannot write to it.
     */
    val baseStateFlow: StateFlow<AppBaseState> = baseState

    /** Whether the style differs from the one last loaded or saved. */
    fun hasChanges() = hasUnsavedChanges()

    /**
     * On success only the name is written, so the other fields of characterState stay as they are.
     */
    suspend fun loadCharacter() {
        // キャラクター情報取得
        when (val result = charactersUseCase.getCharacter(characterId)) {
            is ServiceResult.Success -> {
                characterState.update { state ->
                    state.copy(characterName = result.data.name)
                }
            }
            ServiceResult.Loading -> Unit
            is ServiceResult.Failure -> {

            }
        }
    }

    /**
     * Stores the inventory types and the per-character sticker limit. A failure leaves the
     * previous values in place.
     */
    suspend fun loadEnums() {
        // 定数取得
        when (val result = enumsUseCase.getEnums()) {
            is ServiceResult.Success -> {
                characterState.update { state ->
                    state.copy(
                        inventoryTypes = result.data.inventoryTypes,
                        maxStickerNumPerCharacter = result.data.maxStickerNumPerCharacter
                    )
                }
            }
            ServiceResult.Loading -> Unit
            is ServiceResult.Failure -> {

            }
        }
    }

    /**
     * The parameter shadows the characterId property, so callers may pass a different id.
     */
    suspend fun loadUserCharacterStyle(characterId: String) {
        when (val result = userCharacterStyleUseCase.get(characterId)) {
            is ServiceResult.Success -> {
                val userCharacterStyle = result.data
                val live2dAsset = userCharacterStyle.live2dAsset

                // The path is resolved before the missing-asset check below, so it is set even
                // when that check deletes the asset.
                val defaultLive2DPath = live2dAsset?.let {
                    resolveLive2DPath(it, getApplication<Application>())
                }
                if (live2dAsset != null) {
                    if (isAssetMissing(live2dAsset, getApplication<Application>())) assetsUseCase.deleteAsset(live2dAsset.asset.id)
                }

                // プリセット状態を更新
                presetState.update { state ->
                    state.copy(
                        presetId = userCharacterStyle.id,
                        scgAssetId = when{
                            // At most one of scg and ecg is set, chosen by the Live2D type. With
                            // no Live2D asset, both stay null.
                            live2dAsset?.live2dType == Live2DAsset.Live2DType.SCG -> live2dAsset.id
                            else -> null
                        },
                        ecgAssetId = when{
                            live2dAsset?.live2dType == Live2DAsset.Live2DType.ECG -> live2dAsset.id
                            else -> null
                        },
                        backgroundAssetId = userCharacterStyle.backgroundAsset?.id,
                        illustrationAssetId = userCharacterStyle.illustrationAsset?.id,
                        stickers = userCharacterStyle.inventoryStickers.map { sticker ->
                            StickerRequest(
                                assetId = sticker.id,
                                localId = UUID.randomUUID().toString(),
                                positionX = sticker.xOffset.toDouble(),
                                positionY = sticker.yOffset.toDouble(),
                                scale = sticker.scale.toDouble(),
                                rotation = sticker.rotation.toDouble()
                            )
                        }
                    )
                }

                // Replaces the stickers set just above with the inventory's stickers for this
                // preset id. If that call fails, the stickers from the style remain.
                loadGachaInventory(userCharacterStyle.id)

                // The draft is copied only after the inventory load, so it holds the same stickers
                // and localIds as presetState, and a fresh load shows no changes.
                presetDraft.update { state ->
                    presetState.value
                }

                val mediumUrl = userCharacterStyle.backgroundAsset?.asset?.mediumUrl
                val illustrationMediumUrl = userCharacterStyle.illustrationAsset?.asset?.mediumUrl
                // The background is disabled when an ECG or an illustration is chosen. For
                // example, an SCG with no illustration gives false.
                characterState.update { state ->
                    state.copy(
                        defaultLive2DfilePath = defaultLive2DPath,
                        illustration = illustrationMediumUrl,
                        background = mediumUrl,
                        isDisableBackground = (presetState.value.ecgAssetId != null || presetState.value.illustrationAssetId != null),
                        live2dPositionSettings = live2dAsset?.positionSettings
                    )
                }

                // Snapshot taken after the update above, so the baseline holds the new background,
                // illustration and path.
                savedCharacterState.update { state ->
                    characterState.value
                }
            }
            ServiceResult.Loading -> Unit
            is ServiceResult.Failure -> {
                // Only this load reports failures. It sends a server error effect built from the
                // failure result.
                setState(
                    ServerErrorAction(
                        errorState = result.toUiEffect()
                    )
                )
            }
        }
    }

    /**
     * Builds both the preset's sticker requests and the drawn sticker layers from the same
     * inventory result, so the two lists line up by index.
     */
    suspend fun loadGachaInventory(presetId: String) {
        when (val result = gachaInventoryUseCase.getCharacterStickers(presetId)) {
            is ServiceResult.Success -> {

                // Only Sticker items are kept. Each gets a new random localId, so two loads of the
                // same data produce different ids.
                presetState.update { state ->
                    state.copy(stickers = result.data.filterIsInstance<GachaInventoryItem.Sticker>().map { sticker ->
                        StickerRequest(
                            assetId = sticker.id,
                            localId = UUID.randomUUID().toString(),
                            positionX = sticker.xOffset,
                            positionY = sticker.yOffset,
                            scale = sticker.scale.toDouble(),
                            rotation = sticker.rotation.toDouble()
                        )
                    })
                }
                // zip pairs each inventory sticker with the request at the same index. Both lists
                // come from the same filtered list, so three stickers give three pairs.
                result.data.filterIsInstance<GachaInventoryItem.Sticker>().zip(presetState.value.stickers).let { pairs ->
                    assetState.update {
                        it.copy(
                            stickers = pairs.map { (inventory, sticker) ->
                                stickerMapper.toSticker(inventory, (sticker as StickerRequest).localId ?: inventory.id)
                            }
                        )
                    }
                }
                // Sticker baseline, taken after assetState is rebuilt. Failed loads do not update
                // it.
                savedAssetState.update {
                    assetState.value
                }
            }
            ServiceResult.Loading -> Unit
            is ServiceResult.Failure -> {
            }
        }
    }

    /**
     * Compares the whole preset but only background, illustration and Live2D path from the display
     * state, plus the sticker layers. A change to the name or the enums alone returns false, while
     * moving one sticker returns true.
     */
    private fun hasUnsavedChanges(): Boolean {
        return presetDraft.value != presetState.value ||
            characterState.value.background != savedCharacterState.value.background ||
            characterState.value.illustration != savedCharacterState.value.illustration ||
            characterState.value.defaultLive2DfilePath != savedCharacterState.value.defaultLive2DfilePath ||
            assetState.value.stickers != savedAssetState.value.stickers
    }

}
