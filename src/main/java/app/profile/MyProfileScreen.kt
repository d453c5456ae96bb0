/*
 * Connects HomeViewModel to the profile UI: the screen collects two state flows and hands them,
 * with the intent callback, to ProfileContent. ProfileContent turns lifecycle resume, the list or
 * grid reaching its end, error dismissal and modal dismissal into MyProfileIntent values. All of
 * these go through the one onBaseIntent callback. The grid drives the alarm list and the bottom
 * modal shows the profile modal content.
 */
package app.profile

import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.events.DefaultState
import app.navigation.NavResultHandler
import app.state.ScreenState
import app.ui.base.BaseBottomModal
import app.ui.base.BaseErrorDialog
import app.ui.content.AlarmListScreen
import app.ui.scroll.LazyGridEndReachedEffect
import app.ui.scroll.LazyListEndReachedEffect
import com.prinovio.loki.feature.home.ui.profile.intent.MyProfileIntent

@Composable
fun MyProfileScreen(
    navResultHandler: NavResultHandler,
    viewModel: HomeViewModel = hiltViewModel(),
) {
    // uiState is collected with collectAsState, so it keeps updating while in the background;
    // stateFlow stops collecting whenever the lifecycle drops below STARTED.
    val baseState by viewModel.uiState.collectAsState()
    val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()
    // A bound reference to viewModel.onBaseIntent is passed, so every intent below reaches the
    // same view model.
    ProfileContent(
        onBaseIntent = viewModel::onBaseIntent,
        navResultHandler = navResultHandler,
        uiState,
        baseState
    )
}

@Composable
fun ProfileContent(
    onBaseIntent: (MyProfileIntent) -> Unit,
    navResultHandler: NavResultHandler,
    screenState: ScreenState,
    baseState: DefaultState,
) {
    val clipboardManager = LocalClipboardManager.current
    val listState = rememberLazyListState()
    val gridState = rememberLazyGridState()
    // Each callback is remembered with onBaseIntent as the key, so it stays the same lambda across
    // recompositions until the intent callback changes; Resume is sent on every ON_RESUME, the
    // first one included.
    val onResume = remember(onBaseIntent) { { onBaseIntent(MyProfileIntent.Resume) } }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = onResume)

    val onListEndReached = remember(onBaseIntent) { { onBaseIntent(MyProfileIntent.ListEndReached) } }
    // In this code, listState is read only by this end-reached effect; no composable here renders
    // it.
    LazyListEndReachedEffect(listState, 0, onListEndReached)

    val onGridEndReached = remember(onBaseIntent) { { onBaseIntent(MyProfileIntent.GridEndReached) } }
    // The same gridState goes to AlarmListScreen below, so this effect follows the grid that is
    // actually displayed.
    LazyGridEndReachedEffect(gridState, 0, onGridEndReached)

    AlarmListScreen(
        gridState,
        screenState,
        onBaseIntent,
        navResultHandler,
    )

    val onErrorDismiss = remember(onBaseIntent) { { onBaseIntent(MyProfileIntent.DismissError) } }
    // The dialog's content comes from baseState.errorState; dismissing it sends DismissError.
    BaseErrorDialog(baseState.errorState, onErrorDismiss)

    val onModalDismiss = remember(onBaseIntent) { { onBaseIntent(MyProfileIntent.DismissModal) } }
    // The modal content lambda captures the clipboard manager and the navigation handler, so the
    // modal body can use both.
    BaseBottomModal(
        baseState.modalState,
        { MyProfileModalContent(clipboardManager, onBaseIntent, navResultHandler) },
        onModalDismiss,
    )
}
