/*
 * Appends the paginator's next page to the existing post list, then returns the content state to
 * Idle; on failure it also returns to Idle before setFailure reports the result.
 */
package app.feed2

import app.events.Idle
import app.events.Loading
import app.state.PaginationState
import com.prinovio.loki.domain.contents.model.FeedResult
import com.prinovio.loki.domain.core.ServiceResult
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update

internal suspend fun FeedViewModel.refreshFeed() {
    // Skips when no page is left or a pagination load is already running, so repeated triggers
    // cannot advance twice.
    if (!paginator.hasNext() || loadingType.value == PaginationState.Loading) return

    setContent(Loading)

    val result = paginator.advance()
    if (result is ServiceResult.Success<*>) {
        val feed = (result as ServiceResult.Success<*>).data as FeedResult
        _posts.update { (it + feed.data).toImmutableList() }
        setContent(Idle)
    }

    if (result is ServiceResult.Failure) {
        setContent(Idle)
        setFailure(result)
    }
}
