/*
 * Builds the character profile screen from a Hilt-provided view model. The model's flows are
 * turned into Compose state that drives the top bar, the paged grid content, and the dialog and
 * bottom-sheet hosts. Every user action passes through one callback that forwards it, with the
 * current state, to handleCharacterProfileAction.
 */
package app.ui.content

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.profile2.CharacterProfileViewModel
import ui.colors.ComposeMaterialColors as MaterialColors

@Composable
fun CharacterProfileScreen(
    onNavigate: (CharacterProfileNavigation) -> Unit
) {
    // Delegates so callers never deal with the view model, which defaults to the Hilt instance.
    CharacterProfileScreenWithModel(onNavigate = onNavigate)
}

@Composable
fun CharacterProfileScreenWithModel(
    onNavigate: (CharacterProfileNavigation) -> Unit,
    viewModel: CharacterProfileViewModel = hiltViewModel()
) {
    val uiState by viewModel.state4.collectAsStateWithLifecycle()
    val feedState by viewModel.details.collectAsStateWithLifecycle()
    // Unlike the two flows above, this one is collected without lifecycle awareness.
    val actionsState by viewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    val gridState = rememberLazyGridState()

    // Keyed on the character, so the flag is rebuilt from its id whenever a new character arrives.
    val showSpeedDial = remember(uiState.character) {
        mutableStateOf(uiState.character.id != "")
    }

    // Hands the grid state to OnScrollEndEffect, which calls loadNextPage to fetch the next page.
    OnScrollEndEffect(gridState, 0) { viewModel.loadNextPage() }

    BackHandler { onNavigate(CharacterProfileNavigation.Back) }

    // The lambda captures this composition's uiState, so each action is handled against the state
    // current at recomposition.
    val onAction: (CharacterProfileAction) -> Unit = { action ->
        handleCharacterProfileAction(action, onNavigate, viewModel, scope, uiState)
    }

    // With a background image the screen draws no background color of its own.
    val backgroundColor = uiState.character.backgroundImageUrl?.let { url ->
        CharacterBackgroundImage(url, false, ContentScale.FillBounds)
        // The image is composed before the Scaffold, so it lies behind the Scaffold's transparent
        // container.
        Color.Unspecified
    } ?: MaterialColors.background

    // The background is applied before the padding, so the colour also fills the padded edge.
    Scaffold(
        modifier = Modifier
            .background(backgroundColor)
            .padding(screenPadding())
            .fillMaxSize()
            .testTag("characterProfileScreen"),
        topBar = { CharacterProfileTopBar(uiState, onAction) },
        containerColor = Color.Transparent
    ) { padding ->
        CharacterProfileContent(padding, showSpeedDial, gridState, feedState, onAction, uiState, viewModel)
    }

    // Both hosts come after the Scaffold, so any open dialog or sheet draws above the screen, and
    // dismissing one clears it in the view model.
    DialogHost(actionsState.dialog) { viewModel.dismissDialog() }
    BottomSheetHost(
        actionsState.sheet,
        content = { CharacterProfileSheet(viewModel) },
        onDismiss = { viewModel.dismissSheet() }
    )
}
