/*
 * Launches initPaging for the post's id in the view model's scope. run returns right after the
 * launch and does not wait for paging to start or finish.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import app.comments2.CommentsViewModel
import app.social.moderation.PostCommentState
import kotlinx.coroutines.launch

public class DeletePostCoroutine(
  public val viewModel: CommentsViewModel,
  public val post: PostCommentState,
) {
  public suspend fun run() {
    var postId = post.postId
    viewModel.viewModelScope.launch {
      viewModel.initPaging(postId)
    }
  }
}
