package app.feed2

import kotlinx.coroutines.CoroutineScope

/**
 * The post [postId] came into view in the feed (NavigateToItemJob): it is marked seen at the
 * server, as FeedViewModel.onVisiblePostChanged does (MarkFeedSeenAction).
 */
class FeedLoadCoroutine(private val owner: FeedViewModel, private val postId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = MarkFeedSeenAction(owner, postId)()
}
