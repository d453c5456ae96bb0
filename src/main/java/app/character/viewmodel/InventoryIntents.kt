package app.character.viewmodel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.character.state.StickerLayerState
import app.events.ActionState
import app.events.AppPopUpState
import app.events.Failure
import app.events.Loading
import app.gacha.sticker.displayName
import app.gacha.sticker.showStickerThumbnail
import app.navigation.NavResultHandler2
import app.popup.ExitSelectionMode
import app.popup.GachaInventoryAction
import app.popup.HideBottomSheet
import app.popup.HidePopUp
import app.popup.SelectMenu
import app.state.StickerAction
import app.view.ViewEvent
import com.prinovio.loki.R
import com.prinovio.loki.domain.gacha.model.GachaInventoryItem
import com.prinovio.loki.domain.policy.model.Enums
import gacha.state2.GachaInventoryScreenState
import gacha.state2.PresetState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import popuptype.PopUpType

/*
 * The inventory's view-model members and intents under the names that its screen
 * (GachaInventoryScreen.kt) and its action handler (GachaInventoryActionHandler) call.
 */

/**
 * The inventory screen's dispatcher: every intent goes to [invoke] (CharacterDetailViewModel's
 * onBaseIntent); the sticker panel's buttons and the preview send theirs through it. (It is the
 * inventory's role of app.profile.ActionDispatcher, an R8-merged class of many screens'
 * dispatchers that stays out of the build.)
 */
fun interface ActionDispatcher {
    operator fun invoke(intent: Any?): Any?

    /** A tab of [type] was chosen. */
    fun dispatch(type: Enums.InventoryTypes) = invoke(SelectMenu(type))

    /** [item] was chosen in the grid. */
    fun dispatch(item: GachaInventoryItem) = IntentLambda(this, 3)(item)

    /** The back icon of the full-screen preview: the panel comes back. */
    fun onIconClick() = invoke(GachaInventoryAction.TogglePreview)

    /** The panel icon: the preview takes the full screen. */
    fun onClickableIconClick() = invoke(GachaInventoryAction.TogglePreview)

    /** The check icon: undo the unsaved changes (asks first). */
    fun onCheckableIconClick() = invoke(GachaInventoryAction.Reset)

    /** Save: asks first. */
    fun onLabelClick() = invoke(app.popup.ShowPopUp())

    /** A tap beside the stickers: none is selected. */
    fun onTap() = clearStickerSelection()

    fun clearStickerSelection() = IntentLambda(this, 2)(null)

    /** A placed sticker was selected, moved or removed. */
    fun selectStickerLayer(action: StickerAction) = IntentLambda(this, 1)(action)
}

/** The inventory's confirmation pop-up of a type. */
typealias ShowConfirmPopUp = ShowPopUp

/** The inventory is left. */
data object NavigateBack : ViewEvent

/** A sticker was refused: the character wears as many as it may. */
data object StickerLimitExceeded

/**
 * Handles an intent of the inventory screen: the base intents change the sheet and the pop-up,
 * the inventory's actions run in the view model's scope.
 */
fun CharacterDetailViewModel.onBaseIntent(intent: Any?) {
    when (intent) {
        HideBottomSheet -> baseState.update { it.copy(sheetState = null) }
        HidePopUp -> baseState.update { it.copy(popUpState = null) }
        ExitSelectionMode -> onBaseIntent(GachaInventoryAction.Back)
        is GachaInventoryAction -> viewModelScope.launch { GachaInventoryActionHandler(intent, this@onBaseIntent).execute() }
    }
}

/** The placed stickers. */
val CharacterDetailViewModel.stickerState: MutableStateFlow<StickerLayerState>
    get() = assetState

/** The screen's state: the items, the tabs, what is shown. */
val CharacterDetailViewModel.currentAssetState: MutableStateFlow<GachaInventoryScreenState>
    get() = characterState

/** The preset as last loaded or saved. */
val CharacterDetailViewModel.savedPreset: MutableStateFlow<PresetState>
    get() = presetState

suspend fun CharacterDetailViewModel.fetchInventoryItems(characterId: String, type: GachaInventoryItem.ItemType) =
    loadInventoryItems(this, characterId, type)

/** The tabs and the sticker limit. */
suspend fun CharacterDetailViewModel.fetchPresets() = loadEnums()

/** The character's name. */
suspend fun CharacterDetailViewModel.fetchAssets() = loadCharacter()

/** The style the character wears, with its stickers. */
suspend fun CharacterDetailViewModel.fetchCharacterStyle(characterId: String) = loadUserCharacterStyle(characterId)

/** Sets the screen's action state; a save in progress shows, and a failure shows as a pop-up. */
fun CharacterDetailViewModel.setUiState(state: ActionState) {
    setState(state)
    characterState.update { it.copy(isConfirmLoading = state == Loading) }
    if (state is Failure && state.reason == StickerLimitExceeded) {
        val limit = characterState.value.maxStickerNumPerCharacter
        baseState.update { it.copy(popUpState = AppPopUpState(R.string.inventory_sticker_limit, listOf(limit))) }
    }
}

fun CharacterDetailViewModel.postUiState(state: ActionState) = setUiState(state)

/** Shows the confirmation that [event] asks for. */
fun CharacterDetailViewModel.sendEvent(event: ShowConfirmPopUp) {
    val popUp = when (event.type) {
        PopUpType.SAVE -> {
            val save = IntentLambda(ActionDispatcher(::onBaseIntent), 0)
            AppPopUpState(R.string.inventory_save_question, askFavorite = true, onConfirm = { save(it) })
        }
        PopUpType.CANCEL -> AppPopUpState(R.string.inventory_discard_question, onConfirm = { onBaseIntent(GachaInventoryAction.DiscardChanges) })
        PopUpType.RESET -> AppPopUpState(R.string.inventory_reset_question, onConfirm = { onBaseIntent(GachaInventoryAction.DiscardChanges) })
    }
    baseState.update { it.copy(popUpState = popUp) }
}

/** Hands [event] to the screen. */
fun CharacterDetailViewModel.sendEvent(event: ViewEvent) = eventBus.post(event)

/** Leaves the inventory. */
fun CharacterDetailViewModel.closeInventory() = sendEvent(NavigateBack)

/** Whether the style has unsaved changes (the save and undo buttons act then). */
val GachaInventoryScreenState.isSelectionMode: Boolean
    get() = isSettingChanged

/** Whether the tabs are still to come from the server. */
val GachaInventoryScreenState.isLoadingItems: Boolean
    get() = inventoryTypes.isEmpty()

/** The tab shown. */
val GachaInventoryScreenState.topItemTypeForSheet: Enums.InventoryTypes
    get() = displayedType

/** The items of the tab shown. */
val GachaInventoryScreenState.items: List<GachaInventoryItem>
    get() = when (displayedType) {
        Enums.InventoryTypes.STICKER -> stickerItems
        Enums.InventoryTypes.ECG -> ecgItems
        Enums.InventoryTypes.SCG -> scgItems
        Enums.InventoryTypes.BACKGROUND -> backgroundItems
        Enums.InventoryTypes.ILLUSTRATION -> illustrationItems
    }.filterIsInstance<GachaInventoryItem>()

/**
 * The preset sheet's content: the items of the tab [type] to put on [preset]; a tap chooses one.
 * While [isLoading] it shows progress.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun createPresetContent(
    isEditMode: Boolean,
    animate: Boolean,
    offset: Float,
    preset: PresetState,
    density: Float,
    onAction: ActionDispatcher,
    isLoading: Boolean,
    type: Enums.InventoryTypes,
    dispatch: ActionDispatcher,
    navController: NavResultHandler2,
    items: List<GachaInventoryItem>,
    isSelectionMode: Boolean,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(type.displayName, color = Color.White)
        if (isLoading) {
            CircularProgressIndicator()
        } else {
            LazyVerticalGrid(columns = GridCells.Fixed(4)) {
                items(items) { item -> showStickerThumbnail(item, false) { onAction.dispatch(item) } }
            }
        }
    }
}
