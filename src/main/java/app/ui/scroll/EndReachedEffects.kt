package app.ui.scroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * Runs [onEndReached] each time the last item of [state]'s list (less [buffer] items) comes into
 * view.
 */
@Composable
fun LazyListEndReachedEffect(state: LazyListState, buffer: Int, onEndReached: () -> Unit) {
    val onEnd = rememberUpdatedState(onEndReached)
    LaunchedEffect(state) {
        snapshotFlow {
            val info = state.layoutInfo
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: return@snapshotFlow false
            info.totalItemsCount > 0 && last >= info.totalItemsCount - 1 - buffer
        }.distinctUntilChanged().filter { it }.collect { onEnd.value() }
    }
}

/**
 * Runs [onEndReached] each time the last item of [state]'s grid (less [buffer] items) comes into
 * view.
 */
@Composable
fun LazyGridEndReachedEffect(state: LazyGridState, buffer: Int, onEndReached: () -> Unit) {
    val onEnd = rememberUpdatedState(onEndReached)
    LaunchedEffect(state) {
        snapshotFlow {
            val info = state.layoutInfo
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: return@snapshotFlow false
            info.totalItemsCount > 0 && last >= info.totalItemsCount - 1 - buffer
        }.distinctUntilChanged().filter { it }.collect { onEnd.value() }
    }
}
