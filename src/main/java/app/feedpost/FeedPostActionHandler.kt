package app.feedpost

import android.content.Context
import androidx.compose.runtime.MutableState
import app.callbacks.PostActionHandler
import app.feed.PostItemUiState
import app.feed2.FeedViewModel
import app.feedevents.FeedEventHandler

/**
 * The actions of the feed's post [post] (PostActionHandler's post kind), with the feed's states
 * as the feed's pages hold them.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun FeedPostActionHandler(
    post: PostItemUiState,
    viewModel: FeedViewModel,
    handler: FeedEventHandler,
    context: Context,
    comments: MutableState<*>,
    follow: MutableState<*>,
    unfollow: MutableState<*>,
    report: MutableState<*>,
    kind: Int,
): PostActionHandler = PostActionHandler(
    post, viewModel, handler, context, comments as MutableState<Any?>, follow as MutableState<Any?>,
    unfollow as MutableState<Any?>, report as MutableState<Any?>, kind,
)
