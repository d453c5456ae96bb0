/*
 * Builds the profile screen from HomeViewModel. ProfileContent collects the screen and base state
 * flows and passes their current values to ScreenContent, routing the primary and secondary
 * callbacks back to the view model. After the main content it draws the action and fetch overlays
 * from baseState. ScreenContent wraps ScreenRenderer in a Scaffold with the shared top bar and a
 * fixed container colour.
 */
package app.character.ui2

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.events.DefaultState
import app.home2.HomeViewModel
import app.navigation.AppNavigator
import app.state2.CharacterLanguageScreenState
import app.ui.feedback.ShowActionState
import app.ui.feedback.ShowFetchState

@Composable
internal fun ProfileContent(
    viewModel: HomeViewModel = hiltViewModel(),
    navHandler: AppNavigator,
) {
    // Both flows are collected with lifecycle awareness, and reading their values below recomposes
    // this function whenever either one emits.
    val screenState = viewModel.screenState.collectAsStateWithLifecycle()
    val baseState = viewModel.baseState.collectAsStateWithLifecycle()

    ScreenContent(
        screenState = screenState.value,
        baseState = baseState.value,
        navHandler = navHandler,
        onAction = { viewModel.onPrimaryAction() },
        actionHandler = { viewModel.onSecondaryAction() },
    )

    // Show overlays
    ShowActionState(
        state = baseState.value.actionState,
        content = { CoinContent(navHandler) },
        onAction = { viewModel.onAction() }
    )

    // The overlays are emitted after ScreenContent, so they draw above it. The action overlay
    // hosts CoinContent, and the fetch overlay's retry calls viewModel.onRetry.
    ShowFetchState(
        state = baseState.value.fetchState,
        onRetry = { viewModel.onRetry() }
    )
}

/** Scaffold with the top bar and the screen's content. */
@Composable
fun ScreenContent(
    screenState: CharacterLanguageScreenState,
    baseState: DefaultState,
    navHandler: AppNavigator,
    onAction: () -> Unit,
    actionHandler: () -> Unit,
) {
    // The container colour is a fixed literal, not a theme value, so it does not follow theme
    // changes.
    Scaffold(
        topBar = { TopAppBar(navHandler,) },
        containerColor = Color(0xFF2E2E2E),
        content = { ScreenRenderer(screenState, baseState, onAction, actionHandler) },
    )
}
