package app.callbacks

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.comments.ReportTarget
import app.download.RelativeTimeFormatter
import com.prinovio.loki.domain.user.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.CommentEntry

/**
 * The visible part of a comment's row in [containerColor]: the commenter, the text and the
 * comment's actions (CommenterRow); the row is the user's own when the commenter is [user].
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun PostCommentContent(
    containerColor: State<Color>,
    user: User?,
    postComment: ReportTarget,
    callbacks: CommentCallbacks,
    comment: CommentEntry,
    dateFormatter: RelativeTimeFormatter,
    showTranslation: Boolean,
) {
    CommenterRow(
        comment = comment,
        isOwnComment = user?.id == postComment.commenter.id,
        callbacks = callbacks,
        modifier = Modifier.fillMaxWidth().background(containerColor.value),
    )
}

/**
 * What a swiped comment uncovers: on the user's own comment, the action that asks to delete it
 * (the row slides closed first); nothing on another's.
 */
@Composable
fun PostCommentActions(
    user: User?,
    postComment: ReportTarget,
    callbacks: CommentCallbacks,
    scope: CoroutineScope,
    revealState: RevealState,
) {
    if (user?.id != postComment.commenter.id) return
    CollapseToggle(
        actions = object : ToggleActions {
            override fun onCollapse() {
                scope.launch { revealState.close() }
                callbacks.onCommentLongPress(postComment.comment, true)
            }

            override fun onExpand() {
                scope.launch { revealState.close() }
            }
        },
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * A scroll bar on the right edge of the list of [state], drawn by ScrollIndicatorDrawer while the
 * list scrolls and fading out after.
 */
@Composable
fun Modifier.verticalScrollbar(state: LazyListState): Modifier {
    val alpha = animateFloatAsState(
        targetValue = if (state.isScrollInProgress) 1f else 0f,
        animationSpec = tween(durationMillis = if (state.isScrollInProgress) 150 else 500),
        label = "scrollbar",
    )
    val info = state.layoutInfo
    val visible = info.visibleItemsInfo
    val viewport = info.viewportEndOffset - info.viewportStartOffset
    // Items are taken to be as tall as the visible ones on average.
    val itemHeight = if (visible.isEmpty()) 1f else visible.sumOf { it.size }.toFloat() / visible.size
    val contentHeight = (info.totalItemsCount * itemHeight).coerceAtLeast(1f)
    val itemCount = remember { mutableIntStateOf(0) }.apply { intValue = info.totalItemsCount }
    val firstIndex = remember { mutableIntStateOf(0) }.apply { intValue = state.firstVisibleItemIndex }
    val firstOffset = remember { mutableIntStateOf(0) }.apply { intValue = state.firstVisibleItemScrollOffset }
    return drawWithContent(
        ScrollIndicatorDrawer(
            state, itemHeight, viewport, contentHeight, 4.dp, viewport * viewport / contentHeight,
            itemCount, alpha, firstIndex, firstOffset,
        )
    )
}
