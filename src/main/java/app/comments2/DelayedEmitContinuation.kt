package app.comments2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

// Marks the comment as selected, waits 700 ms and scrolls to the given index.
internal suspend fun delayedEmit(viewModel: CommentsViewModel, index: Int, commentId: String) {
    // Selection is published before the 700 ms wait, so the scroll follows it.
    viewModel.selectedIds.update { it.add(commentId) }
    delay(700)
    viewModel.scrollTo.emit(index)
}
