/*
 * Connects the view model's two state flows to a Compose screen and sends user actions back as
 * intents. TelleBexScreen collects uiState8 and uiState in a lifecycle-aware way and passes them,
 * with initialIndex, to TelleBexContent. TelleBexContent sends Load once and keeps a pager whose
 * page count follows the collection list. It shows the purchase dialog while the dialog state asks
 * for it and draws the status and error dialogs from the base state.
 */
package app.gacha.purchase

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.NavResultHandler
import app.ui.support.PurchaseDialog
import app.ui.support.ConfirmDialog
import app.ui.support.ErrorDialogContent
import app.ui.support.ScreenStatus
import app.ui.gacha.GachaScreens
import app.events.DefaultState
import com.google.android.material.sidesheet.a_2
import com.prinovio.loki.feature.gacha.purchase.intent.TelleBexIntent
import purchase.Clear
import purchase.Close
import purchase.DismissDialog
import purchase.Load
import purchase.Purchase

@Composable
fun TelleBexScreen(
    navController: NavResultHandler,
    viewModel: TelleBexViewModel = hiltViewModel()
) {
    val screenState by viewModel.uiState8.collectAsStateWithLifecycle()
    val baseState by viewModel.uiState.collectAsStateWithLifecycle()

    TelleBexContent(
        initialIndex = viewModel.initialIndex,
        navController = navController,
        screenState = screenState,
        baseState = baseState,
        onIntent = viewModel::onBaseIntent
    )
}

@Composable
internal fun TelleBexContent(
    initialIndex: Int,
    navController: NavResultHandler,
    screenState: TelleBexScreenState,
    baseState: DefaultState,
    onIntent: (TelleBexIntent) -> Unit
) {
    val context = LocalContext.current
    // The dialogState key makes remember rebuild this value each time the view model posts a new
    // dialog state; without the key the flag would stay at its first value.
    val isDialogVisible by remember(screenState.dialogState) { mutableStateOf(screenState.dialogState.isDialogVisible) }
    // pageCount is a lambda that is read on demand, so the pager follows a list that grows after
    // Load. initialIndex comes from indexOfFirst and is -1 when the cached list lacks the
    // requested id.
    val pagerState = rememberPagerState(initialPage = initialIndex, pageCount = { screenState.collections.size })
    val campaign = screenState.campaign

    // Restarts whenever the page, the list or the campaign changes, so each call sees the current
    // state.
    LaunchedEffect(pagerState.currentPage, screenState.collections, campaign) {
        GachaScreens.onPageChanged(screenState, pagerState)
    }

    // Loads the gacha list once when the screen enters composition
    LaunchedEffect(Unit) {
        onIntent(Load)
    }

    if (isDialogVisible) {
        PurchaseDialog(
            onDismiss = { onIntent(DismissDialog) },
            onConfirm = { onIntent(Purchase()) }
        )
    }

    // The pager is composed only after the list is filled, so no empty pager is drawn while Load
    // runs.
    if (screenState.collections.isNotEmpty()) {
        a_2.l(
            pagerState,
            screenState.collections,
            navController,
            onIntent,
            Modifier,
        )
    }

    ScreenStatus(baseState.status, onClose = { onIntent(Close) })

    ConfirmDialog(
        baseState.event,
        onDismiss = { onIntent(Clear) },
        content = { ErrorDialogContent(context, onIntent) },
    )
}
