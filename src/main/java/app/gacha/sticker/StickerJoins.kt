package app.gacha.sticker

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.character.state.StickerLayerState
import app.character.viewmodel.ActionDispatcher
import app.state.Sticker
import com.prinovio.loki.domain.contents.model.PositionSettings
import com.prinovio.loki.domain.gacha.model.GachaInventoryItem
import com.prinovio.loki.domain.policy.model.Enums
import gacha.state2.PresetState
import inventory.InventoryScreenState

/*
 * The names under which the sticker screen's files call one another's composables and read the
 * inventory's states.
 */

/** The sticker panel's buttons and tabs (GachaUi.kt), as the screen's files and restart lambdas call them. */
object GachaUi {
    @JvmStatic
    @Composable
    fun ToggleButton(switchState: Boolean, onToggle: () -> Unit, whiteBoard: Modifier) =
        app.gacha.sticker.ToggleButton(switchState, onToggle, whiteBoard)

    /** A tab of [type] at [index]; the tab [selectedTab] is marked, a [disabled] tab takes no tap. */
    @JvmStatic
    @Composable
    fun InventoryTab(disabled: Boolean, selectedTab: Int, index: Int, type: Enums.InventoryTypes, onClick: () -> Unit) =
        GachaTypeChip(disabled, selectedTab, index, type, onClick)

    @JvmStatic
    @Composable
    fun IconColumn(modifier: Modifier, action: ActionDispatcher) = app.gacha.sticker.IconColumn(modifier, action)

    @JvmStatic
    @Composable
    fun ClickableIcon(action: ActionDispatcher) = app.gacha.sticker.ClickableIcon(action)

    @JvmStatic
    @Composable
    fun CheckableIcon(isChecked: Boolean, action: ActionDispatcher) = app.gacha.sticker.CheckableIcon(isChecked, action)

    @JvmStatic
    @Composable
    fun LabelButton(enabled: Boolean, action: ActionDispatcher) = app.gacha.sticker.LabelButton(enabled, action)

    /** The check button of the panel (undo), acting while [enabled]. */
    @JvmStatic
    @Composable
    fun ActionButton(enabled: Boolean, action: ActionDispatcher) = app.gacha.sticker.CheckableIcon(enabled, action)
}

/** The panel's row of actions, as the restart lambdas call it. */
object InventoryUi {
    /** The panel icon, the check (undo) and Save, the last two acting while [enabled]. */
    @JvmStatic
    @Composable
    fun ActionButton(enabled: Boolean, action: ActionDispatcher) = Row {
        app.gacha.sticker.ClickableIcon(action)
        app.gacha.sticker.CheckableIcon(enabled, action)
        app.gacha.sticker.LabelButton(enabled, action)
    }
}

/** The grid of the panel (StickerPanelKt.kt). */
object StickerPanel {
    @Composable
    fun showStickerGrid(
        height: () -> Dp,
        tabIndex: Int,
        screenState: InventoryScreenState,
        presetState: PresetState,
        onSelect: (GachaInventoryItem) -> Unit,
        modifier: Modifier,
    ) = app.gacha.sticker.showStickerGrid(height, tabIndex, screenState, presetState, onSelect, modifier)
}

/** The inventory's panel under the character: the tabs, their items and the panel's actions. */
@Composable
fun stickerInventorySheet(screenState: InventoryScreenState, presetState: PresetState, onAction: ActionDispatcher, modifier: Modifier) =
    PresetPanel(screenState, presetState, onAction, modifier)

/** A tab's label, as the server names it. */
val Enums.InventoryTypes.displayName: String
    get() = label

/** Whether the sticker tab is shown. */
val InventoryScreenState.isStickerTabSelected: Boolean
    get() = displayedType == Enums.InventoryTypes.STICKER

/** The sticker last chosen in the grid. */
val InventoryScreenState.selectedStickerId: String?
    get() = lastSelectedSticker

/** The Live2D model shown (its local path), none for an illustration. */
val InventoryScreenState.assemblyName: String?
    get() = defaultLive2DfilePath

/** The illustration shown in place of the Live2D model. */
val InventoryScreenState.actorName: String?
    get() = illustration

/** The background image. */
val InventoryScreenState.speciesCode: String?
    get() = background

val InventoryScreenState.positionSettings: PositionSettings?
    get() = live2dPositionSettings

/** The background tab takes no tap while an ECG or an illustration hides the background. */
val InventoryScreenState.highlightBackground: Boolean
    get() = isDisableBackground

/** The preview takes the whole screen (the panel is hidden). */
val InventoryScreenState.isFullScreen: Boolean
    get() = isPreviewMode

val InventoryScreenState.stickers: List<GachaInventoryItem.Sticker>
    get() = stickerItems.filterIsInstance<GachaInventoryItem.Sticker>()

val InventoryScreenState.scgs: List<GachaInventoryItem>
    get() = scgItems.filterIsInstance<GachaInventoryItem>()

val InventoryScreenState.ecgs: List<GachaInventoryItem>
    get() = ecgItems.filterIsInstance<GachaInventoryItem>()

val InventoryScreenState.illustrations: List<GachaInventoryItem>
    get() = illustrationItems.filterIsInstance<GachaInventoryItem>()

val InventoryScreenState.backgrounds: List<GachaInventoryItem>
    get() = backgroundItems.filterIsInstance<GachaInventoryItem>()

val PresetState.scgId: String?
    get() = scgAssetId

val PresetState.ecgId: String?
    get() = ecgAssetId

val PresetState.illustrationId: String?
    get() = illustrationAssetId

val PresetState.backgroundId: String?
    get() = backgroundAssetId

/** The placed stickers. */
val StickerLayerState.items: List<Sticker>
    get() = stickers

/** The placed sticker selected. */
val StickerLayerState.selectedId: String
    get() = selectedStickerId
