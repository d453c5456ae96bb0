package app.feed2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that ViewModelAction 1 launches: the feed's next page is appended (refreshFeed).
 * The continuation handed in is not used (its caller passes null).
 */
class FeedRefreshCoroutine(
    private val viewModel: FeedViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshFeed()
}
