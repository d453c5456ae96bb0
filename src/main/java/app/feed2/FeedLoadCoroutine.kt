package app.feed2

import app.events.ContentState
import app.events.LoadingState
import com.prinovio.loki.domain.contents.model.FeedResult
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess

/**
 * Sets LoadingState first, so the screen scrolls to the top and shows the refresh indicator.
 */
internal suspend fun FeedViewModel.loadFeed() {
    setContent(LoadingState)
    val result = feedSource.load()
    if (result.isSuccess()) {
        val feed = (result as ServiceResult.Success<*>).data as FeedResult
        // Replaces the whole post list, unlike refreshFeed, which appends.
        _postsFlow.emit(feed.data)
        setContent(ContentState)
    }

    if (result is ServiceResult.Failure) {
        setError(result)
    }
}
