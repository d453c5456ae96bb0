/*
 * Deletes a comment from a flat list in which replies sit beside their parents and are linked to
 * them by parentId.
 */
package app.comments2

import app.comments.ReportTarget
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.update

// Deletes the comment, then drops it and its replies from the loaded list
// and decrements the reply count of its parent.
internal suspend fun removeComment(
    viewModel: CommentsViewModel,
    comment: ReportTarget
) {
    // A failed delete returns before the list is touched, so local state changes only after the
    // delete call succeeds.
    if (!viewModel.postCommentsUseCase.deletePostComment(comment.id).isSuccess) return
    viewModel.comments.update { current ->
        if (!current.isSuccess) return@update current
        val loadedComments = (current as ServiceResult.Success<PersistentList<ReportTarget>>).data
        val updatedList = loadedComments.builder()
        val replyToId = comment.parentId
        if (replyToId != null) {
            val parent = loadedComments.firstOrNull { it.id == replyToId }
            if (parent != null) {
                val idx = updatedList.indexOf(parent)
                if (idx != -1) {
                    // The parent is swapped in the builder for a copy with one fewer reply, so a
                    // repliesCount of 3 becomes 2.
                    updatedList[idx] = parent.copy(repliesCount = parent.repliesCount - 1)
                }
            }
        }
        // filter returns a separate list, so the loop below can remove these direct children from
        // the builder without iterating the builder itself.
        val replies = updatedList.filter { it.parentId == comment.id }
        for (r in replies) {
            updatedList.remove(r)
        }
        updatedList.remove(comment)
        ServiceResult.Success(updatedList.build())
    }
}
