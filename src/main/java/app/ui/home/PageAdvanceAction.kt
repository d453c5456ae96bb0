package app.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

// [index] only tells the creating call sites apart; every value behaves the same.
class PageAdvanceAction(
    private val items: List<Any?>,
    private val currentPage: MutableIntState,
    private val lastPageReached: MutableState<Boolean>,
    private val index: Int
): () -> Unit {

    override fun invoke() {
        // With an empty list lastIndex is -1, so the first tap sets lastPageReached.
        if (currentPage.intValue < items.lastIndex) {
            currentPage.intValue++
        } else {
            lastPageReached.value = true
        }
    }
}
