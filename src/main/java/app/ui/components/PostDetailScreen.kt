package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.callbacks.CommentCallbacks
import app.callbacks.CommentList
import app.comment.action.Reply
import app.comments2.CommentsViewModel
import app.social.moderation.PostCommentState
import comments.ReplyVisibilityHandler
import kotlinx.coroutines.flow.update

/**
 * A post's comments in its sheet ([post]): the character's name (a tap hands its id to
 * [onShareProfile]) and the close button (it hides the sheet, [onReply], and closes it, [onClose])
 * over the comment list of [viewModel] (the comment list of the build's comments sheet). A reply
 * to a comment hands the comment to [onCommentClicked]; every other comment action goes to
 * [viewModel]. [onTranslateClick] is taken as the sheet hands it (null) and not called.
 */
@Composable
fun PostDetailScreen(
    post: PostCommentState,
    onReply: () -> Any?,
    onCommentClicked: (Any?) -> Any?,
    onClose: (Any?) -> Unit,
    viewModel: CommentsViewModel,
    modifier: Modifier,
    onTranslateClick: (() -> Unit)?,
    onShareProfile: (String) -> Unit,
) {
    LaunchedEffect(post.postId) { viewModel.initPaging(post.postId) }
    val result by viewModel.commentsState.collectAsState()
    val expanded by viewModel.selectedIds.collectAsState()
    val listState = rememberLazyListState()
    val callbacks = remember(viewModel, post.postId) {
        CommentCallbacks { action ->
            if (action is Reply) onCommentClicked(action.postComment) else viewModel.onAction(post.postId, action)
        }
    }
    Column(modifier) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = post.characterName,
                color = Color.White,
                modifier = Modifier.weight(1f).clickable { onShareProfile(post.characterId) },
            )
            IconButton(onClick = {
                onReply()
                onClose(null)
            }) {
                Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
            }
        }
        CommentList(
            result = result,
            user = null,
            expandedParentIds = expanded,
            lazyListState = listState,
            callbacks = callbacks,
            replyVisibility = ReplyVisibilityHandler { comment ->
                viewModel.selectedIds.update { ids -> if (comment.id in ids) ids.remove(comment.id) else ids.add(comment.id) }
            },
            modifier = Modifier.weight(1f).fillMaxWidth(),
        )
    }
}
