/*
 * Carries out one GachaInventoryAction against a CharacterDetailViewModel, choosing the work in
 * execute by the action's type. Edits go to two places at once: presetDraft, which becomes the
 * save request, and characterState and assetState, which the screen displays. The saved snapshots
 * (savedPreset, savedCharacterState, savedAssetState) are what DiscardChanges restores and what a
 * successful Save replaces. hasChanges decides whether isSettingChanged is set after a selection
 * and whether Back and Reset ask for confirmation. A sticker is kept both in the draft and in the
 * displayed list, linked by one UUID, so that transforming or deleting it updates both lists.
 */
package app.character.viewmodel

import app.analytics2.TrackingManager
import app.analytics.event.ClickCharacterInventorySave
import popuptype.PopUpType
import app.eventbus.EventBus
import app.events.Failure
import app.events.Idle
import app.events.Loading
import app.popup.GachaInventoryAction
import app.popup.SelectMenu
import app.popup.SelectItem
import app.popup.Save
import app.popup.SelectSticker
import app.popup.ShowPopUp
import app.popup.TransformSticker
import app.popup.DeleteSticker
import app.state.Sticker
import app.state.StickerLayer
import app.ui7.ComposeUtils
import app.ui.gacha.StateHolderFactory
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.gacha.model.GachaInventoryItem
import com.prinovio.loki.domain.gacha.model.StickerRequest
import com.prinovio.loki.domain.policy.model.Enums
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import java.util.UUID
import kotlin.random.Random

/**
 * Handles gacha inventory actions.
 */
class GachaInventoryActionHandler(
    private val action: GachaInventoryAction,
    private val viewModel: CharacterDetailViewModel
) {

    /**
     * execute suspends while Load waits for its fetches, during the 10 ms Live2D delays and during
     * Save's update call. State writes placed after those points happen only once they finish.
     */
    suspend fun execute() {
        val s = viewModel
        // The action is bound to a so that smart casts expose the fields of SelectMenu,
        // SelectItem, Save and the sticker actions.
        when (val a = action) {
            GachaInventoryAction.Close -> {
                s.closeInventory()
            }

            GachaInventoryAction.ResetUiState -> {
                s.postUiState(Idle)
            }

            GachaInventoryAction.Load -> {
                // Load every inventory type in parallel before the rest of the screen data
                GachaInventoryItem.ItemType.entries.map { type ->
                    s.viewModelScope.async {
                        s.fetchInventoryItems(s.characterId, type)
                    }
                }.awaitAll()
                // These three fetches run one after another, and only after every inventory type
                // has finished. If one inventory fetch throws, awaitAll rethrows it, and then none
                // of these fetches runs and the state is never set back to Idle.
                s.fetchPresets()
                s.fetchAssets()
                s.fetchCharacterStyle(s.characterId)
                s.postUiState(Idle)
            }

            is SelectMenu -> {
                // "-1" means no sticker is selected, the same value TogglePreview writes. Moving
                // to the sticker tab keeps the current selection, and any other tab clears it.
                s.assetState.update {
                    it.copy(
                        selectedStickerId = if (a.type == Enums.InventoryTypes.STICKER) {
                            it.selectedStickerId
                        } else {
                            "-1"
                        }
                    )
                }

                // lastSelectedSticker is kept only on the sticker tab, and editing stickers is allowed
                // only there.
                s.characterState.update {
                    // displayedType records the tab, so that TogglePreview can turn sticker
                    // editing back on only when the sticker tab is showing.
                    it.copy(
                        lastSelectedSticker = if (a.type == Enums.InventoryTypes.STICKER) {
                            it.lastSelectedSticker
                        } else {
                            null
                        },
                        isStickerModificationEnable = a.type == Enums.InventoryTypes.STICKER,
                        displayedType = a.type
                    )
                }
            }

            is SelectItem -> {
                // This sets a provisional isDisableBackground from the preset's ecg and
                // illustration ids. The Scg, Ecg and Illustration branches overwrite it when they
                // change the main asset, so the value lasts only for Background, Sticker or a
                // reselected id.
                s.characterState.update {
                    it.copy(
                        isDisableBackground = s.presetState.value.ecgAssetId != null
                                || s.presetState.value.illustrationAssetId != null
                    )
                }

                when (val item = a.item) {
                    is GachaInventoryItem.Scg -> {
                        // The guard compares against presetState, not presetDraft, so selecting
                        // the id that presetState already holds changes neither the draft nor the
                        // display. Scg, Ecg and Illustration exclude each other in the draft:
                        // choosing one sets the other two to null.
                        if (s.presetState.value.scgAssetId != item.id) {
                            s.presetDraft.update {
                                it.copy(
                                    scgAssetId = item.id,
                                    ecgAssetId = null,
                                    illustrationAssetId = null,
                                )
                            }
                            val scgLive2DFilePath =
                                ComposeUtils.resolveLive2DPath(item.live2DAsset, s.getApplication())
                            // clear the path first so the same model view reloads
                            s.characterState.update {
                                it.copy(
                                    defaultLive2DfilePath = null,
                                )
                            }
                            // The 10 ms suspension lets collectors see the null path before the
                            // new one. characterState is a StateFlow, which keeps only the latest
                            // value, so two back-to-back updates could skip the null entirely.
                            delay(10)
                            // An SCG keeps the background visible (isDisableBackground false),
                            // while the ECG and illustration branches hide it.
                            s.characterState.update {
                                it.copy(
                                    defaultLive2DfilePath = scgLive2DFilePath,
                                    illustration = null,
                                    isDisableBackground = false,
                                    live2dPositionSettings = item.live2DAsset.positionSettings
                                )
                            }
                        }
                    }

                    is GachaInventoryItem.Ecg -> {
                        // This uses the same null-then-path reload as the Scg branch, including
                        // the 10 ms delay, but it disables the background for an ECG.
                        if (s.presetState.value.ecgAssetId != item.id) {
                            s.presetDraft.update {
                                it.copy(
                                    scgAssetId = null,
                                    ecgAssetId = item.id,
                                    illustrationAssetId = null,
                                )
                            }
                            val ecgLive2DFilePath =
                                ComposeUtils.resolveLive2DPath(item.live2DAsset, s.getApplication())

                            s.characterState.update {
                                it.copy(
                                    defaultLive2DfilePath = null,
                                )
                            }
                            delay(10)
                            s.characterState.update {
                                it.copy(
                                    defaultLive2DfilePath = ecgLive2DFilePath,
                                    illustration = null,
                                    isDisableBackground = true,
                                    live2dPositionSettings = item.live2DAsset.positionSettings
                                )
                            }
                        }
                    }

                    is GachaInventoryItem.Illustration -> {
                        if (s.presetState.value.illustrationAssetId != item.id) {
                            s.presetDraft.update {
                                it.copy(
                                    scgAssetId = null,
                                    ecgAssetId = null,
                                    illustrationAssetId = item.id,
                                )
                            }
                            // No delay is needed here because the Live2D path is only cleared, not
                            // replaced, and the illustration URL takes over the display.
                            s.characterState.update {
                                it.copy(
                                    defaultLive2DfilePath = null,
                                    illustration = item.imageUrl,
                                    isDisableBackground = true
                                )
                            }
                        }
                    }

                    is GachaInventoryItem.Background -> {
                        // The background does not depend on the main asset, so only
                        // backgroundAssetId changes and the other draft ids are kept.
                        if (s.presetState.value.backgroundAssetId != item.id) {
                            s.presetDraft.update {
                                it.copy(
                                    backgroundAssetId = item.id
                                )
                            }
                            s.characterState.update {
                                it.copy(
                                    background = item.imageUrl
                                )
                            }
                        }
                    }

                    is GachaInventoryItem.Sticker -> {
                        // One UUID serves as the id of both the draft StickerRequest and the
                        // displayed Sticker. TransformSticker and DeleteSticker depend on this,
                        // matching the displayed sticker's id against the request's localId.
                        val timeBasedUuid = UUID.randomUUID().toString()
                        // A new Random seeded with the current time is created on each selection,
                        // so two stickers added in the same millisecond get the same position.
                        val random = Random(System.currentTimeMillis())
                        val xForGetter = random.nextFloat()
                        val yForGetter = random.nextFloat()

                        // x and y are passed to StateHolderFactory.clamp with bounds of 0 to 1 and
                        // 0 to 0.6. nextFloat already lies in [0, 1), so only y can go past its
                        // upper bound, for example with a y draw of 0.83.
                        val x = StateHolderFactory.clamp(xForGetter, 0f, 1f)
                        val y = StateHolderFactory.clamp(yForGetter, 0f, 0.6f)

                        s.characterState.update {
                            it.copy(
                                lastSelectedSticker = item.id
                            )
                        }

                        // When the limit is reached, neither the draft nor the displayed stickers
                        // change, but lastSelectedSticker was already set above. The count is that of
                        // the placed stickers (stickerState), which the new sticker joins.
                        if (s.stickerState.value.stickers.size < s.currentAssetState.value.maxStickerNumPerCharacter) {
                            // The request stores position, scale and rotation as Double, while the
                            // displayed Sticker keeps Float values. The same x and y go into both,
                            // so the saved position and the shown position agree.
                            s.presetDraft.update {
                                it.copy(
                                    stickers = it.stickers + StickerRequest(
                                        item.id,
                                        timeBasedUuid,
                                        x.toDouble(),
                                        y.toDouble(),
                                        item.scale.toDouble(),
                                        item.rotation.toDouble()
                                    )
                                )
                            }


                            s.assetState.update {
                                it.copy(
                                    stickers = it.stickers + Sticker(
                                        item.id,
                                        timeBasedUuid,
                                        if (item.stickerType == GachaInventoryItem.Sticker.StickerType.FRONT) {
                                            // FRONT stickers go on the foreground layer, and every
                                            // other sticker type goes on the background layer.
                                            StickerLayer.FOREGROUND
                                        } else {
                                            StickerLayer.BACKGROUND
                                        },
                                        item.imageUrl,
                                        item.width.toFloat(),
                                        item.height.toFloat(),
                                        item.scale,
                                        x,
                                        y,
                                        item.rotation
                                    )
                                )
                            }
                        } else {
                            // The limit is reported only through the UI state, and execution
                            // continues to the isSettingChanged update below.
                            s.setUiState(Failure(StickerLimitExceeded))
                        }
                    }
                }

                // This runs after every item type, including a skipped reselection or a rejected
                // sticker, so isSettingChanged always reflects hasChanges after a selection.
                s.characterState.update {
                    it.copy(
                        isSettingChanged = s.hasChanges()
                    )
                }
            }

            // isSettingChanged is cleared before hasChanges is read, and the inventory closes
            // whether or not anything was restored.
            GachaInventoryAction.DiscardChanges -> {
                s.characterState.update {
                    it.copy(
                        isSettingChanged = false
                    )
                }
                if (s.hasChanges()) {
                    s.setUiState(Loading)
                    val savedCharacter = s.savedAssetState.value
                    // restore the saved stickers under their saved ids
                    s.assetState.update { savedCharacter }
                    // The saved copy is replaced so it carries the same sticker ids as the
                    // displayed state.
                    s.savedAssetState.update { s.assetState.value }

                    // savedCharacterState supplies the display values to restore. The Live2D path
                    // is reloaded with the null-then-path sequence only when it differs, and that
                    // step also restores its position settings.
                    val savedAsset = s.savedCharacterState.value
                    if (s.currentAssetState.value.defaultLive2DfilePath != savedAsset.defaultLive2DfilePath) {
                        s.characterState.update {
                            it.copy(
                                defaultLive2DfilePath = null
                            )
                        }
                        delay(10)
                        s.characterState.update {
                            it.copy(
                                defaultLive2DfilePath = savedAsset.defaultLive2DfilePath,
                                live2dPositionSettings = savedAsset.live2dPositionSettings
                            )
                        }
                    }
                    // The illustration and background are restored every time, because setting
                    // them needs no reload.
                    s.characterState.update {
                        it.copy(
                            illustration = savedAsset.illustration,
                            background = savedAsset.background
                        )
                    }
                    // After the restore, the saved character snapshot is taken from the restored
                    // display and the draft is reset to savedPreset.
                    s.savedCharacterState.update { s.characterState.value }
                    s.presetDraft.update { s.savedPreset.value }
                }
                s.closeInventory()
            }

            GachaInventoryAction.TogglePreview -> {
                // The old flag is read first. Entering preview (false to true) turns sticker
                // editing off, and leaving it (true to false) turns editing back on only when
                // displayedType is the sticker tab.
                val isPreviewMode = s.characterState.value.isPreviewMode
                s.characterState.update {
                    it.copy(
                        isPreviewMode = !isPreviewMode,
                        isStickerModificationEnable = isPreviewMode
                                && it.displayedType == Enums.InventoryTypes.STICKER
                    )
                }
                // The sticker selection is dropped on every toggle, in either direction.
                s.assetState.update {
                    it.copy(
                        selectedStickerId = "-1"
                    )
                }
            }

            is Save -> {
                s.characterState.update {
                    it.copy(
                        isSettingChanged = false
                    )
                }
                // The saved snapshots, savedPreset and the closed inventory follow only a
                // successful update call; a failure shows and leaves the edits unsaved.
                s.setUiState(Loading)

                // The draft is read once, so edits made while the update call is suspended reach
                // neither this request nor the savedPreset written on success.
                val preset = s.presetDraft.value

                // The favorite and inventory-changed events are posted before the update call, so
                // they go out even when the update fails.
                if (a.isFavorite) {
                    eventBusSetFavorite()
                }

                EventBus.inventoryChanged().post(s.characterId)

                val illustrationAssetId = preset.illustrationAssetId
                // an illustration replaces the live2D character
                val live2DAssetId = if (illustrationAssetId.isNullOrEmpty()) {
                    // Otherwise SCG takes precedence over ECG. For example, an empty illustration
                    // with scg null and ecg "e1" sends "e1", while illustration "i1" sends an
                    // empty Live2D id whatever the other ids are.
                    preset.scgAssetId ?: preset.ecgAssetId ?: ""
                } else {
                    ""
                }

                // Any missing id is sent as an empty string.
                val result = s.gachaInventoryUseCase.updateCharacterInventorySetup(
                    preset.presetId,
                    a.isFavorite,
                    live2DAssetId,
                    preset.backgroundAssetId ?: "",
                    illustrationAssetId ?: "",
                    preset.stickers
                )

                if (result.isSuccess()) {
                    // The save is tracked only on success, together with this action's favorite
                    // flag.
                    TrackingManager.track(
                        ClickCharacterInventorySave(
                            s.characterId,
                            s.currentAssetState.value.characterName,
                            a.isFavorite
                        ),
                        null
                    )
                    // The snapshots are replaced from the current display and from the draft that
                    // was sent, and they become the new baseline for DiscardChanges.
                    s.savedCharacterState.update { s.characterState.value }
                    s.savedAssetState.update { s.assetState.value }
                    s.savedPreset.update { preset }
                    s.closeInventory()
                } else {
                    // Save cleared isSettingChanged at its start, so a failure sets it back to
                    // true to match the edits that remain unsaved.
                    s.characterState.update { it.copy(isSettingChanged = true) }
                    s.setUiState(Failure(result))
                }
            }

            is SelectSticker -> {
                // The id is stored as given, with no check that a sticker with that id exists.
                s.assetState.update {
                    it.copy(
                        selectedStickerId = a.stickerId
                    )
                }
            }

            is ShowPopUp -> {
                // The popup's own fields are not read, so this always asks for the SAVE
                // confirmation.
                s.sendEvent(ShowConfirmPopUp(PopUpType.SAVE))
            }

            is TransformSticker -> {
                val sticker = a.sticker

                // A transform marks the settings as changed directly instead of asking hasChanges.
                s.characterState.update {
                    it.copy(
                        isSettingChanged = true
                    )
                }

                // The displayed sticker is matched by id, and non-matching entries are copied
                // unchanged. Layer, image and size are kept, and only scale, position and rotation
                // change.
                s.assetState.update {
                    it.copy(
                        stickers = it.stickers.map { it2 ->
                            if (it2.id == sticker.id) {
                                it2.copy(
                                    scale = sticker.scale,
                                    x = sticker.x,
                                    y = sticker.y,
                                    rotation = sticker.rotation
                                )
                            } else {
                                it2.copy()
                            }
                        }
                    )
                }

                // The draft entry is found by localId, the UUID it shares with the displayed
                // sticker since it was added. If no entry matches, only the display changes.
                s.presetDraft.update {
                    it.copy(
                        stickers = it.stickers.map { it2 ->
                            if (it2.localId == sticker.id) {
                                it2.copy(
                                    positionX = sticker.x.toDouble(),
                                    positionY = sticker.y.toDouble(),
                                    scale = sticker.scale.toDouble(),
                                    rotation = sticker.rotation.toDouble()
                                )
                            } else {
                                it2.copy()
                            }
                        }
                    )
                }
            }

            is DeleteSticker -> {
                val sticker = a.sticker

                // Both lists are filtered by the shared UUID, so every entry with that id is
                // removed. An unknown id leaves both lists as they were but still sets
                // isSettingChanged.
                s.characterState.update { it.copy(isSettingChanged = true) }
                s.assetState.update {
                    it.copy(
                        stickers = it.stickers.filter { it2 ->
                            it2.id != sticker.id
                        }
                    )
                }
                s.presetDraft.update {
                    it.copy(
                        stickers = it.stickers.filter { it2 ->
                            it2.localId != sticker.id
                        }
                    )
                }
            }

            GachaInventoryAction.Back -> {
                // With unsaved changes, Back asks for the CANCEL confirmation. Otherwise it
                // navigates back at once.
                if (s.hasChanges()) {
                    s.sendEvent(ShowConfirmPopUp(PopUpType.CANCEL))
                } else {
                    s.sendEvent(NavigateBack)
                }
            }

            GachaInventoryAction.Reset -> {
                // Reset only raises the RESET confirmation, and only when there are changes.
                // Without changes the action does nothing.
                if (s.hasChanges()) {
                    s.sendEvent(ShowConfirmPopUp(PopUpType.RESET))
                }
            }
        }
    }

    /**
     * This always posts true, and execute calls it only when the Save action is marked as a
     * favorite.
     */
    private fun eventBusSetFavorite() {
        EventBus.favoriteChanged().post(true)
    }
}
