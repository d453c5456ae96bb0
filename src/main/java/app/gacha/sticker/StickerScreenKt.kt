/*
 * Assembles the sticker edit screen: it derives a CharacterPreviewState from the inventory, preset
 * and sticker layer state, then stacks the character preview, the edit header and the inventory
 * sheet in one Box. User actions go to the StickerEditViewModel: tapping the preview clears the
 * sticker selection and picking a layer selects it. stickerLayerState is passed as a lambda and is
 * read afresh at each use.
 */
package app.gacha.sticker

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import character.characterPreview
import com.prinovio.loki.domain.gacha.model.GachaInventoryItem
import common.editHeader
import editor.StickerEditViewModel
import inventory.InventoryScreenState
import gacha.state2.PresetState
import kotlinx.collections.immutable.toImmutableList
import app.state.StickerLayer
import preview.CharacterPreviewState
import preview.PreviewLive2dType
import app.character.state.StickerLayerState

/**
 * Renders the sticker edit screen: character preview, header and inventory sheet.
 */
@Composable
fun showStickerScreen(
    screenState: InventoryScreenState,
    presetState: PresetState,
    stickerLayerState: () -> StickerLayerState,
    onAction: StickerEditViewModel,
    modifier: Modifier,
) {
    // SCG wins when both ids are set and is also the default when neither is, so the preview
    // always gets a type.
    val live2dType = if (presetState.scgId != null) {
        GachaInventoryItem.Live2dType.SCG
    } else if (presetState.ecgId != null) {
        GachaInventoryItem.Live2dType.ECG
    } else {
        GachaInventoryItem.Live2dType.SCG
    }
    val previewLive2dType = when (live2dType) {
        GachaInventoryItem.Live2dType.SCG -> PreviewLive2dType.SCG
        GachaInventoryItem.Live2dType.ECG -> PreviewLive2dType.ECG
    }
    // Layer of the sticker picked in the inventory, only while the sticker tab is active
    val selectedStickerLayer = if (screenState.isStickerTabSelected) {
        val activeSticker = screenState.stickers.firstOrNull { it.id == screenState.selectedStickerId }
        activeSticker?.let { sticker ->
            when (sticker.type) {
                GachaInventoryItem.Sticker.StickerType.BACK -> StickerLayer.BACKGROUND
                else -> StickerLayer.FOREGROUND
            }
        }
    } else {
        null
    }
    // Background is disabled when a back sticker is picked in the inventory and no ECG is set;
    // otherwise only when the layer item selected on the preview sits on the background layer.
    // Example: with no inventory pick and the selected layer item on FOREGROUND, the result is
    // false.
    val isDisableBackground = if (selectedStickerLayer == StickerLayer.BACKGROUND && presetState.ecgId == null) {
        true
    } else {
        val layerState = stickerLayerState()
        val activeLayer = layerState.items.firstOrNull { it.id == layerState.selectedId }
        activeLayer?.layer == StickerLayer.BACKGROUND
    }
    val assemblyName = screenState.assemblyName
    // Falls back to the assembly name; both can be null.
    val actorName = screenState.actorName ?: assemblyName
    // The layer items are split by layer, keeping their order, into two immutable lists for the
    // preview.
    val foregroundStickers = stickerLayerState().items.filter { it.layer == StickerLayer.FOREGROUND }.toImmutableList()
    val backgroundStickers = stickerLayerState().items.filter { it.layer == StickerLayer.BACKGROUND }.toImmutableList()
    val previewState = CharacterPreviewState(
        assemblyName = assemblyName,
        actorName = actorName,
        speciesCode = screenState.speciesCode,
        live2dType = previewLive2dType,
        isDisableBackground = isDisableBackground,
        positionSettings = screenState.positionSettings,
        foregroundStickers = foregroundStickers,
        backgroundStickers = backgroundStickers,
    )
    // The actor switch appears only when no assembly name is set.
    val showSwitchActor = screenState.assemblyName == null
    Box(
        modifier = modifier.background(Color(0xFF2E2E2E)),
        contentAlignment = Alignment.Center,
    ) {
        characterPreview(
            previewState,
            Modifier.pointerInput(stickerLayerState().selectedId) {
                detectTapGestures { onAction.clearStickerSelection() }
            },
            showSwitchActor,
            { onAction.selectStickerLayer(it) },
            stickerLayerState,
        )
        editHeader(
            onAction,
            A.f_2.l(Modifier).align(Alignment.TopStart).padding(start = 16.dp, top = 10.dp),
            screenState.isConfirmLoading,
        )
        // Added last, so the sheet is drawn over the preview, aligned to the bottom.
        stickerInventorySheet(
            screenState,
            presetState,
            onAction,
            Modifier.align(Alignment.BottomCenter),
        )
    }
}
