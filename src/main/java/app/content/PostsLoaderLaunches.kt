package app.content

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that app.posts.viewmodel.ActionCallback 1 launches: the next page of posts is
 * appended (loadMorePosts). The continuation handed in is not used (its caller passes null).
 */
class MorePostsLoader(
    private val viewModel: PostFeedViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadMorePosts()
}

/**
 * The coroutine that ActionCallback 2 launches: the posts' first page is loaded (loadPostsPage).
 * The continuation handed in is not used (its caller passes null).
 */
class PostsPageLoader(
    private val viewModel: PostFeedViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPostsPage()
}
