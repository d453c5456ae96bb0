/*
 * Connects the character detail view model to the inventory screen. InventoryRoute collects four
 * state flows in a lifecycle-aware way. It passes them, with the view model's intent handler, into
 * InventoryContent, which draws the sticker screen, a bottom sheet of preset content and a pop-up.
 * Every user action goes back through the one dispatch function. The inventory load is requested
 * when the content enters composition.
 */
package app.character.viewmodel

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.character.state.StickerLayerState
import app.events.AppBaseState
import app.gacha.sticker.showStickerScreen
import app.navigation.NavResultHandler2
import app.popup.ExitSelectionMode
import app.popup.HideBottomSheet
import app.popup.HidePopUp
import app.popup.LoadInventory
import app.character.viewmodel.ActionDispatcher
import app.ui.base.AppBase
import app.ui.base.AppPopUp
import app.ui.common.backHandler
import gacha.state2.GachaInventoryScreenState
import gacha.state2.PresetState

@Composable
fun InventoryRoute(
    viewModel: CharacterDetailViewModel = hiltViewModel(),
    navController: NavResultHandler2
) {
    val state by viewModel.characterStateFlow.collectAsStateWithLifecycle()
    val presetState by viewModel.presetStateFlow.collectAsStateWithLifecycle()
    val assetState by viewModel.assetStateFlow.collectAsStateWithLifecycle()
    val baseState by viewModel.baseStateFlow.collectAsStateWithLifecycle()
    // Asset state is passed as a lambda, so it is read only where the callee invokes it, not in
    // this scope.
    InventoryContent(
        state,
        presetState,
        { assetState },
        baseState,
        viewModel::onBaseIntent,
        navController
    )
}

@Composable
fun InventoryContent(
    screenState: GachaInventoryScreenState,
    presetState: PresetState,
    stickerState: () -> StickerLayerState,
    baseState: AppBaseState,
    dispatch: ActionDispatcher,
    navController: NavResultHandler2
) {
    // Back presses dispatch only while in selection mode; otherwise this handler dispatches
    // nothing.
    backHandler {
        if (screenState.isSelectionMode)
            dispatch(
                ExitSelectionMode
            )
    }
    // The effect is keyed on Unit, so LoadInventory is sent once per entry into composition and
    // not on each recomposition.
    LaunchedEffect(Unit) {
        dispatch(LoadInventory)
    }
    showStickerScreen(
        screenState, presetState, stickerState, dispatch, Modifier.fillMaxSize()
    )
    // The sheet reads the loading flag, top item type, items and selection mode from the
    // screenState of the latest recomposition.
    AppBase(
        uiState = baseState.sheetState,
        sheetContent = { preset, offset, isEditMode, animate, density ->
            createPresetContent(
                isEditMode,
                animate,
                offset,
                preset,
                density,
                dispatch,
                screenState.isLoadingItems,
                screenState.topItemTypeForSheet,
                dispatch,
                navController,
                screenState.items,
                screenState.isSelectionMode
            )
        },
        onDismiss = { dispatch(HideBottomSheet) }
    )
    // Whether the pop-up shows comes from baseState.popUpState; dismissing it dispatches
    // HidePopUp.
    AppPopUp(baseState.popUpState) { dispatch(HidePopUp) }
}
