/*
 * Builds the per-index content lambda for the inventory grid: it looks up the item, decides
 * whether it is the selected one for the active tab and passes both to showStickerThumbnail,
 * routing taps back through onSelect.
 */
package app.gacha.sticker

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.prinovio.loki.domain.gacha.model.GachaInventoryItem
import com.prinovio.loki.domain.policy.model.Enums
import inventory.InventoryScreenState
import gacha.state2.PresetState

/**
 * Grid cell content: shows the item at the given index, marked when it is the one chosen for the current tab.
 */
fun stickerItemSlot(
    items: List<GachaInventoryItem>,
    screenState: InventoryScreenState,
    presetState: PresetState,
    tabIndex: Int,
    onSelect: (GachaInventoryItem) -> Unit,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    val selected = when (screenState.inventoryTypes[tabIndex]) {
        // Each branch casts the item to the subtype that matches the tab, so items must hold only
        // that subtype, and a mismatch throws ClassCastException. SCG, ECG, illustration and
        // background compare with the preset's ids, while stickers compare with the screen's own
        // selected sticker id.
        Enums.InventoryTypes.SCG -> presetState.scgId == (item as GachaInventoryItem.Scg).id
        Enums.InventoryTypes.ECG -> presetState.ecgId == (item as GachaInventoryItem.Ecg).id
        Enums.InventoryTypes.ILLUSTRATION -> presetState.illustrationId == (item as GachaInventoryItem.Illustration).id
        Enums.InventoryTypes.BACKGROUND -> presetState.backgroundId == (item as GachaInventoryItem.Background).id
        Enums.InventoryTypes.STICKER -> screenState.selectedStickerId == (item as GachaInventoryItem.Sticker).id
    }
    showStickerThumbnail(
        item = item,
        isSelected = selected,
        onSelect = {
            onSelect(item)
        },
    )
}
