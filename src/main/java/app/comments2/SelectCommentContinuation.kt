/*
 * The scope passed in is cancelled after the scroll, and that ends this collection. A list that
 * arrives earlier restarts the block, because collectLatest drops the previous run.
 */
package app.comments2

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.dataOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

// Waits for the comments to load, highlights the requested comment (or its parent
// when it is a reply), scrolls to it and then stops collecting.
internal suspend fun selectComment(
    scope: CoroutineScope,
    viewModel: CommentsViewModel,
    parentId: String?,
    onFinish: () -> Unit,
    commentId: String
) {
    viewModel.comments.collectLatest { commentsSuccessful ->
        if (commentsSuccessful !is ServiceResult.Success) return@collectLatest
        val comments = commentsSuccessful.data
        // If the comment is not in this list yet, the emission is skipped and the next list is
        // awaited.
        val comment = comments.firstOrNull { it.id == commentId } ?: return@collectLatest
        val index = comments.indexOf(comment)
        if (parentId == null) {
            comment.highlighted.value = true
            delay(500)
            viewModel.scrollTo.emit(index)
            onFinish()
            scope.cancel()
        } else {
            val parent = comments.firstOrNull { it.id == parentId } ?: return@collectLatest
            val idxPost = comments.indexOf(parent)
            // Adds commentId only when it is absent, so repeated emissions don't insert it twice.
            viewModel.selectedIds.update { ids ->
                if (!ids.contains(commentId)) ids.add(commentId) else ids
            }
            comment.replyHighlighted.value = true
            parent.highlighted.value = true
            delay(500)
            // For a reply, the scroll goes to the parent's index, not the reply's own.
            viewModel.scrollTo.emit(idxPost)
            onFinish()
            scope.cancel()
        }
    }
}
