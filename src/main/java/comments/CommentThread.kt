package comments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.callbacks.PostActionHandler
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.user.model.User
import U.callComposable

/** What a tapped comment of a thread is handed to. */
typealias CommentActionHandler = (Any?) -> Unit

/** [CommentThread] as its restart lambda (unnamed.ComposableContentWrapper) calls it, with an explicit composer. */
fun CommentThread(
    result: ServiceResult<*>,
    user: User?,
    comments: List<Any?>,
    listState: LazyListState,
    onCommentAction: CommentActionHandler?,
    onPostAction: PostActionHandler?,
    modifier: Modifier,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = callComposable(composer!!) {
    CommentThread(result, user, comments, listState, onCommentAction, onPostAction, modifier)
}

/**
 * A post's comment thread: while the post's result is not a success, nothing; then each comment as
 * a line of text, a tap handing it to [onCommentAction].
 */
@Composable
@JvmName("CommentThreadContent")
fun CommentThread(
    result: ServiceResult<*>,
    @Suppress("UNUSED_PARAMETER") user: User?,
    comments: List<Any?>,
    listState: LazyListState,
    onCommentAction: CommentActionHandler?,
    @Suppress("UNUSED_PARAMETER") onPostAction: PostActionHandler?,
    modifier: Modifier,
) {
    if (result !is ServiceResult.Success<*>) return
    LazyColumn(modifier, state = listState) {
        items(comments.size) { index ->
            val comment = comments[index]
            Text(
                comment.toString(),
                color = Color.White,
                modifier = Modifier.padding(8.dp).clickable(enabled = onCommentAction != null) { onCommentAction?.invoke(comment) },
            )
        }
    }
}
