package app.actions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.alert.RenderEffect
import app.events.DefaultState
import app.events.FetchState
import app.events.ServerErrorFetchState
import app.navigation.NavResultHandler2
import app.state.StateHolder
import app.ui.common.BackHandler
import app.ui.common.DismissDialog
import app.ui.common.actionRow
import app.ui.components.BatteryProgress
import app.gacha.ui.FeedComposables
import app.ui.gacha.GachaCollectionContent as GachaPanelContent
import com.google.android.material.sidesheet.j
import com.prinovio.loki.feature.gacha.collection.intent.GachaCollectionIntent

// region GachaCollectionScreen

@Composable
fun GachaCollectionScreen(
    navController: NavResultHandler2,
    viewModel: GachaCollectionViewModel = viewModel()
) {
    // Collect ViewModel state.
    val screenState by viewModel.screenState.collectAsStateWithLifecycle()
    // Both flows are collected only while the lifecycle is at least STARTED, so updates pause
    // while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Render the screen content.
    GachaCollectionContent(
        navController = navController,
        onIntent = viewModel::onBaseIntent,
        screenState = screenState,
        baseState = uiState
    )
}

/**
 * Takes state and an intent callback instead of the ViewModel, so everything shown here comes from
 * screenState and baseState.
 */
@Composable
fun GachaCollectionContent(
    navController: NavResultHandler2,
    onIntent: (GachaCollectionIntent) -> Unit,
    screenState: StateHolder,
    baseState: DefaultState
) {
    // ----- Event Handling: Back Press & Dialog Dismiss -----
    // Intercept the back press event.
    BackHandler { navController.popBackStack() }

    // If showDialog is true, display a dismissible dialog.
    if (screenState.showDialog) {
        // Retry sets showDialog to true and Dismiss clears it, so the dialog stays until it is
        // dismissed.
        DismissDialog { onIntent(GachaCollectionIntent.Dismiss) }
    }

    // Start loading once when the screen enters composition.
    LaunchedEffect(Unit) { onIntent(GachaCollectionIntent.Load) }

    // React to a changed draw option list.
    LaunchedEffect(screenState.drawOptions) {
        // Restarts whenever drawOptions changes and skips null, so every loaded list sets
        // isRefreshed; later loads then show the cached list first.
        if (screenState.drawOptions != null) onIntent(GachaCollectionIntent.Refresh)
    }

    // ----- Main UI Rendering -----
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Display the background image of the collection.
        BatteryProgress(screenState.backgroundImageUrl, null)

        // Placed after the background inside the Box, so this column is drawn on top of it.
        Column {
            // Row showing the mileage together with its actions.
            actionRow(screenState.mileage, onIntent)

            // Render the main gacha collection panel.
            GachaPanelContent(
                drawOptions = screenState.drawOptions,
                totalItems = screenState.totalItemCount,
                collectedItems = screenState.collectedItemCount,
                showFirstItem = screenState.logoImageUrl,
                navController = navController,
                showLayoutEditor = screenState.isRefreshed,
                showPriceListTable = screenState.isCollectionLoaded
            )
        }
    }

    // Render any additional feed composables.
    FeedComposables(
        baseState.feedState,
        { BackHandler { navController.popBackStack() } },
        {}
    )

    // ----- Error Handling -----
    when (val fetchState = baseState.fetchState) {
        // Only a running load and server errors draw anything here; every other fetch state renders nothing.
        FetchState.Loading -> j(color = Color.White)
        is ServerErrorFetchState -> {
            // Render the error effect using a common render function.
            RenderEffect(fetchState.errorState) { onIntent(GachaCollectionIntent.Retry) }
        }
        else -> {}
    }
}
