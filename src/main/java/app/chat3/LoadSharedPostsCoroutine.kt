/*
 * Loads one page from the chat room's paging loader, appends it to the shared posts and reports
 * loading, loaded or server-error state through setContent.
 */
package app.chat3

import app.alert.toUiEffect
import app.events.LoadedState
import app.events.LoadingState
import app.events.ServerErrorFetchState
import app.ui.components.isInitialState
import app.ui6.toPersistentListCopy
import com.prinovio.loki.domain.chat.model.SharedPostsPagingResult
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.flow.update

internal suspend fun ChatRoomViewModel2.loadSharedPosts() {
    val session = chatRoomSession

    // Nothing happens, not even the loading state, unless the loader is scheduled and the UI state
    // is past its initial state.
    if (
        !session.scheduled ||
        uiState.isInitialState()
    ) return

    setContent(LoadingState)

    val result = session.source()

    if (result.isSuccess()) {
        val currentSharedPosts: SharedPostsPagingResult =
            (result as ServiceResult.Success).data

        // Each page is appended after the posts already held, so repeated calls build the list in
        // page order; duplicates are kept.
        mutableSharedPosts.update { currentPosts ->
            currentPosts
                .toMutableList()
                .also {
                    it.addAll(currentSharedPosts.data)
                }
                .toPersistentListCopy()
        }

        setContent(LoadedState)
    }

    if (result is ServiceResult.Failure) {
        setContent(
            ServerErrorFetchState(
                errorState = result.toUiEffect()
            )
        )
    }
}
