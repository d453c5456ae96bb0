package paging

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.ui.scroll.LazyListEndReachedEffect

/** Runs [onEndReached] each time the end of [listState]'s list (less [buffer] items) comes into view. */
@Composable
fun OnListEndReached(listState: LazyListState, buffer: Int, onEndReached: () -> Unit) =
    LazyListEndReachedEffect(listState, buffer, onEndReached)
