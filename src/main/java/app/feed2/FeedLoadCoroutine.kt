/*
 * Reloads the feed from the paginator's peek, replacing the post list on success; on failure it
 * calls setError without setting the content state back to Idle.
 */
package app.feed2

import app.events.Idle
import app.events.Loading
import com.prinovio.loki.domain.contents.model.FeedResult
import com.prinovio.loki.domain.core.ServiceResult

internal suspend fun FeedViewModel.loadFeed() {
    setContent(Loading)
    val result = paginator.peek()
    if (result is ServiceResult.Success<*>) {
        val feed = (result as ServiceResult.Success<*>).data as FeedResult
        // emit replaces the whole list, so pages appended earlier by refreshFeed are dropped.
        _posts.emit(feed.data)
        setContent(Idle)
    }

    if (result is ServiceResult.Failure) {
        setError(result)
    }
}
