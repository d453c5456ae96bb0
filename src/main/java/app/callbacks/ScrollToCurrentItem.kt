/*
 * Scrolls the list to the page held in pageState at offset 0, then emits null to the view model's
 * scrollToIndex. A null page returns before either step.
 */
package app.callbacks

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.comments2.CommentsViewModel

public class ScrollToCurrentItem(
  public val pageState: MutableState<Int?>,
  public val listState: LazyListState,
  public val viewModel: CommentsViewModel,
) {
  public suspend fun run() {
    var page = pageState.value ?: return
    listState.scrollToItem(page, 0)
    viewModel.scrollToIndex.emit(null)
  }
}
