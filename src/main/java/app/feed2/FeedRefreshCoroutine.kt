package app.feed2

import app.events.ContentState
import app.events.LoadingState
import app.util.ComposeUtils
import com.prinovio.loki.domain.contents.model.FeedResult
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update

internal suspend fun FeedViewModel.refreshFeed() {
    // Skipped until the source reports done and the UI has left its initial state.
    if (!feedSource.done || ComposeUtils.isInitialState(uiState)) return

    setContent(LoadingState)

    val result = feedSource.peek()
    if (result.isSuccess()) {
        val feed = (result as ServiceResult.Success<*>).data as FeedResult
        // Appends the peeked posts to the current list. update applies the change atomically.
        _postsFlow.update { (it + feed.data).toImmutableList() }
        setContent(ContentState)
    }

    if (result is ServiceResult.Failure) {
        // ContentState is restored before the failure is recorded, so loading ends and the
        // existing posts stay.
        setContent(ContentState)
        setFailure(result)
    }
}
