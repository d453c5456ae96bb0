/*
 * When the scroll-to-top flag is set, jumps the list to its first item and then sends
 * ScrolledToTop to the view model.
 */
package app.character.screen

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import base.ScrolledToTop

suspend fun FollowCoroutine(listState: LazyListState, viewModel: HomeViewModel, scrollToTop: State<Boolean>) {
    if (scrollToTop.value) {
        listState.scrollToItem(0, 0)
        viewModel.handleEvent(ScrolledToTop)
    }
}
