/*
 * Exposes an episodes collection screen that collects two state flows from a Hilt-provided view
 * model and hands them, with navigation and intent callbacks, to a composable that knows nothing
 * of the view model. ScreenContent turns a back press into a close navigation event and asks for
 * the next page when the list reaches its end. It lays out a top bar and a list body inside a
 * Scaffold. One list state is created there and shared by the end-of-list trigger and the list
 * layout, so both follow the same scroll position.
 */
package app.episode3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import app.content.ChatRoomViewModel
import app.events.DefaultState
import app.intent.EpisodesCollectionIntent
import app.episode3.EpisodeIntent
import app.result.EpisodesCollectionScreenState
import app.ui.components.EpisodesCollectionTopBar
import app.ui.components.OnListEndReached
import app.ui.components.ScreenContentLayout
import app.ui.components.rememberCollectionListState
import app.ui6.rememberAppState
import ui.colors.ComposeMaterialColors as MaterialColors

@Composable
fun EpisodesCollection(
    viewModel: ChatRoomViewModel = hiltViewModel(),
    onNavigate: (Any) -> Unit
) {
    // Screen-specific state comes from uiState7, and shared base state comes from uiState on the
    // next line; collecting with the lifecycle pauses both while the screen is not at least
    // started.
    val screenState by viewModel.uiState7.collectAsStateWithLifecycle()
    val baseState by viewModel.uiState.collectAsStateWithLifecycle()

    // Passing onBaseIntent as a function reference keeps ScreenContent free of the view model, so
    // it can be driven by any state and callbacks.
    ScreenContent(
        screenState = screenState,
        baseState = baseState,
        onNavigate = onNavigate,
        onBaseIntent = viewModel::onBaseIntent
    )
}

@Composable
internal fun ScreenContent(
    screenState: EpisodesCollectionScreenState,
    baseState: DefaultState,
    onNavigate: (Any) -> Unit,
    onBaseIntent: (EpisodesCollectionIntent) -> Unit
) {
    // This instance must be the same one passed to OnListEndReached and ScreenContentLayout, or
    // the end check would watch a list that never scrolls.
    val listState = rememberCollectionListState()

    // While enabled, this handler takes over the system back press and routes it through
    // onNavigate as a close intent.
    BackHandler {
        onNavigate(EpisodeIntent.CloseTap)
    }

    // Requests the next page once the end of the list is reached
    OnListEndReached(listState, 0) {
        onBaseIntent(EpisodesCollectionIntent.LoadMore)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialColors.highlight)
    ) {
        // The highlight color is set on the Box, the Scaffold modifier and containerColor; the
        // Scaffold's inner padding is then applied to the list body so the body sits below the top
        // bar.
        Scaffold(
            modifier = Modifier
                .padding(rememberAppState())
                .background(MaterialColors.highlight),
            topBar = {
                EpisodesCollectionTopBar(
                    screenState = screenState,
                    onNavigate = onNavigate,
                    onBaseIntent = onBaseIntent
                )
            },
            containerColor = MaterialColors.highlight
        ) { paddingValues ->
            ScreenContentLayout(
                modifier = Modifier
                    .padding(paddingValues),
                listState = listState,
                screenState = screenState,
                baseState = baseState,
                onNavigate = onNavigate,
                onBaseIntent = onBaseIntent
            )
        }
    }
}
