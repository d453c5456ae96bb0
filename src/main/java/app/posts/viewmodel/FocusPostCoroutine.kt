/*
 * Waits half a second after a comment focus is scheduled, then opens an empty comment state for
 * the view model's focused post.
 */
package app.posts.viewmodel

import app.content.PostFeedViewModel
import feed.PostsFeedScreenState
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState
import app.social.moderation.PostCommentState

suspend fun focusPostCoroutine(
    viewModel: PostFeedViewModel,
    focusState: MutableState<PostsFeedScreenState>,
    uiState: MutableState<PostCommentState?>
) {
    val screenState = focusState.value
    if (screenState.focusScheduledCommentId == null) return
    delay(500L)
    val postId = viewModel.focusPostId
    // If focusPostId is null, this throws after the delay and leaves uiState unchanged.
    uiState.value = PostCommentState(postId ?: throw NullPointerException("No post id was set to be focused."), "", "")
}
