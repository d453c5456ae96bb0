package B

import androidx.compose.foundation.lazy.LazyListState

/** scrollToItem(index, scrollOffset) under its short name. */
suspend fun LazyListState.f(index: Int, scrollOffset: Int) = scrollToItem(index, scrollOffset)
