/*
 * Shows the history screen. HistoryRoute collects the view model's history while the lifecycle is
 * active and converts it with asPersistentListOrSelf. It then passes the list to HistoryList,
 * together with a loader that launches loadElectrics in the view model scope. HistoryList owns one
 * lazy list state and shares it between LazyListLoadMore and ElectricHistoryList. It wraps the
 * scaffold in a box filled with the same colour as the scaffold container.
 */
package app.ui2

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold as ScaffoldHost
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chat3.ElectricsViewModel
import kotlinx.collections.immutable.ImmutableList
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.navigation.NavResultHandler2
import app.ui.HistoryTopBar
import app.ui5.LazyListLoadMore
import app.util.asPersistentListOrSelf
import app.ui6.rememberAppState

@Composable
fun HistoryRoute(
    navResultHandler: NavResultHandler2,
    viewModel: ElectricsViewModel = hiltViewModel(),
) {
    val historyList by viewModel.history.collectAsStateWithLifecycle()

    val defaultList = asPersistentListOrSelf(historyList)

    HistoryList(
        historyList = defaultList,
        navResultHandler = navResultHandler,
        action = { viewModel.viewModelScope.launch { viewModel.loadElectrics() } }
    )
}

@Composable
fun HistoryList(
    historyList: ImmutableList<Any>,
    navResultHandler: NavResultHandler2,
    action: () -> Any?,
) {
    val scaffoldState = rememberLazyListState()

    // Keyed on action, so the wrapper is rebuilt only when the action changes. The wrapper drops
    // the action's result, such as the Job that launch returns in HistoryRoute, so it fits a
    // Unit-returning callback.
    val loadMoreLambda =
        remember(action) {
            { action(); Unit }
        }

    LazyListLoadMore(scaffoldState, 0, loadMoreLambda)

    val scaffoldBackgroundColor = Color(0xFF2E2E2E)

    Box(
        Modifier
            .background(Color(0xFF2E2E2E), RectangleShape)
    ) {
        ScaffoldHost(
            modifier = Modifier.padding(rememberAppState()),
            topBar = { HistoryTopBar(navResultHandler) },
            containerColor = scaffoldBackgroundColor,
            content = { innerPadding -> ElectricHistoryList(innerPadding, scaffoldState, historyList) }
        )
    }
}
