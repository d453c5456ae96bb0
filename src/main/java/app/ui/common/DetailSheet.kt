package app.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import alertdialog.ReportDialogItem
import app.alert.RenderEffect
import app.callbacks.CommentCallbacks
import app.callbacks.CommentInput
import app.callbacks.CommentList
import app.callbacks.DeleteConfirmAction
import app.callbacks.DialogDismissAction
import app.callbacks.PostActionHandler
import app.callbacks.ReportSubmitHandler
import app.comment.action.Send
import app.comment.action.UserProfileClick
import app.comments.ReportTarget
import app.comments2.CommentsViewModel
import app.comments2.completeComment
import app.social.moderation.UserBlocked
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.detail.DetailSheetData
import app.events.ActionDone
import app.events.LikeEvent
import app.events.ServerErrorAction
import app.navigation5.NavigationAction
import app.navigation5.ToCharacterProfile
import app.ui.dialog.ConfirmDialog
import app.ui.helpers.InfoDialog
import app.ui.model.ReportReasonItem
import app.ui.report.ReportReasonSheet
import com.prinovio.loki.R
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.policy.model.Enums
import com.prinovio.loki.domain.user.model.User
import comments.CommentInputActions
import comments.ReplyVisibilityHandler
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import model.CommentEntry

/**
 * The comments of the post [data], in a bottom sheet over the feed: the list of comments
 * (CommentList) over the input (CommentInput), from [viewModel] (the screen's comments view model
 * when null). A comment's actions go to the post's PostActionHandler (kind 0): a reply fills the
 * input's reply bar, a like goes to the view model, a character's picture opens its profile
 * through [onNavigate], a user's opens the user dialog (block or report the user); deleting one's
 * own comment, reporting a comment and reporting a user each ask first. [onAction] hears each
 * comment that the server stored; [onDismiss] closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("UNUSED_PARAMETER")
fun DetailSheet(
    data: DetailSheetData,
    onDismiss: () -> Unit,
    onNavigate: (NavigationAction) -> Unit,
    viewModel: CommentsViewModel?,
    modifier: Modifier?,
    onAction: () -> Unit,
    onTranslateClick: (() -> Unit)?,
) {
    val comments = viewModel ?: hiltViewModel<CommentsViewModel>()
    val context = LocalContext.current
    LaunchedEffect(data.postId) { comments.initPaging(data.postId) }

    val result by comments.commentsState.collectAsState()
    val expanded by comments.selectedIds.collectAsState()
    val userResult by comments.user.collectAsState()
    val user = (userResult as? ServiceResult.Success<*>)?.data as? User
    val message by comments.action.collectAsState()
    val listState = rememberLazyListState()
    val focusRequester = remember { FocusRequester() }
    var replyTo by remember { mutableStateOf<CommentEntry?>(null) }
    var sent by remember { mutableStateOf(0) }
    var pending by remember { mutableStateOf(false) }

    // The comment handler's states, by what the comment handler (kind 0) puts in them.
    val deleteTarget = remember { mutableStateOf<Any?>(null) }
    val reportTarget = remember { mutableStateOf<Any?>(null) }
    val currentUser = remember { mutableStateOf<Any?>(null) }.apply { value = user }
    val userTarget = remember { mutableStateOf<Any?>(null) }
    val handler = PostActionHandler(
        { comment: Any? -> replyTo = CommentEntry(comment as ReportTarget) },
        { characterId: Any? ->
            onDismiss()
            onNavigate(ToCharacterProfile(characterId as String))
        },
        data, comments, deleteTarget, reportTarget, currentUser, userTarget, 0,
    )
    val callbacks = remember(handler) { CommentCallbacks(handler) }

    // A sent comment is scrolled to once the list has it (the server stored it): [onAction] hears
    // of it then.
    LaunchedEffect(comments) {
        comments.scrollTo.collect { index -> if (index != null) { onAction(); listState.animateScrollToItem(index) } }
    }
    LaunchedEffect(replyTo) { if (replyTo != null) focusRequester.requestFocus() }

    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        // Four fifths of the screen's height, with the list taking what the input leaves.
        Column(modifier = Modifier.fillMaxWidth().height((LocalConfiguration.current.screenHeightDp * 0.8f).dp)) {
            Text(text = stringResource(R.string.feed_post_comments), modifier = Modifier.padding(16.dp))
            CommentList(
                result = result,
                user = user,
                expandedParentIds = expanded,
                lazyListState = listState,
                callbacks = callbacks,
                replyVisibility = ReplyVisibilityHandler { comment ->
                    comments.selectedIds.update { ids -> if (comment.id in ids) ids.remove(comment.id) else ids.add(comment.id) }
                },
                modifier = Modifier.weight(1f).fillMaxWidth(),
            )
            // A new input (with an empty text) after each comment sent.
            key(sent) {
                CommentInput(
                    avatarUrl = user?.profileImageUrl,
                    replyTo = replyTo,
                    mentionTarget = null,
                    actions = object : CommentInputActions {
                        override fun onSubmit(text: String, replyTo: CommentEntry?, mention: CommentEntry?) {
                            // A reply to a reply goes under the same parent comment.
                            val parentId = replyTo?.target?.let { it.parentId ?: it.id }
                            pending = true
                            handler(Send(text, parentId, mention?.target))
                        }

                        override fun onCancelReply() {
                            replyTo = null
                        }

                        override fun onTextChanged(text: String) = Unit
                    },
                    focusRequester = focusRequester,
                    isSubmitting = false,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }

    // The action state: an error shows; a report is confirmed.
    when (val state = message) {
        is ServerErrorAction -> RenderEffect(state.errorState) { comments.setAction(LikeEvent) }
        is ActionDone -> InfoDialog(
            title = "",
            message = (state.event as? UserBlocked)?.let { stringResource(R.string.alert_blocked, it.userVisibleId) }
                ?: stringResource(R.string.report_sent),
            confirmText = stringResource(R.string.ok),
            onDismiss = DialogDismissAction(comments, remember { mutableStateOf<Any?>(null) }, 0),
        )
        else -> Unit
    }
    // A comment that joined the list after one was sent is that one: the input starts anew.
    val count = (result as? ServiceResult.Success<*>)?.let { (it.data as List<*>).size } ?: 0
    var lastCount by remember { mutableStateOf(-1) }
    LaunchedEffect(count) {
        if (pending && lastCount in 0 until count) {
            pending = false
            sent++
            replyTo = null
        }
        lastCount = count
    }

    (deleteTarget.value as ReportTarget?)?.let { target ->
        @Suppress("UNCHECKED_CAST")
        ConfirmDialog(
            title = stringResource(R.string.supernova_fire_ice2p),
            message = stringResource(R.string.throw_gold_typhoon1k_x69w),
            confirmText = stringResource(R.string.confirm_action0),
            dismissText = stringResource(R.string.cancel_action0),
            onConfirm = DeleteConfirmAction(comments, target, deleteTarget as androidx.compose.runtime.MutableState<ReportTarget?>, 0),
            onDismiss = { deleteTarget.value = null },
        )
    }
    val reasons = (comments.enumsFlow.collectAsState(null).value as? Enums)?.reportReasons.orEmpty()
        .map { ReportReasonItem(it.id, it.title) }.toImmutableList()
    (reportTarget.value as ReportTarget?)?.let { target ->
        val submit = ReportSubmitHandler(comments, target, reportTarget, 0)
        ReportReasonSheet(reasons, null, null, { submit(ReportDialogItem(it.id, it.title)) }, { reportTarget.value = null })
    }
    // A user's picture opens the user dialog with the comment: Block blocks the commenter in the
    // view model's scope (completeComment), Report asks for the reason of reporting the commenter.
    val userReport = remember { mutableStateOf<Any?>(null) }
    (userTarget.value as UserProfileClick?)?.let { click ->
        val commenter = click.postComment.commenter
        UserDialog(
            commenter,
            onBlock = {
                userTarget.value = null
                comments.viewModelScope.launch { completeComment(comments, commenter.id, commenter.username) }
            },
            onReport = {
                userTarget.value = null
                userReport.value = click.postComment
            },
            onDismiss = { userTarget.value = null },
        )
    }
    (userReport.value as ReportTarget?)?.let { target ->
        val submit = ReportSubmitHandler(comments, target, userReport, 1)
        ReportReasonSheet(reasons, null, null, { submit(ReportDialogItem(it.id, it.title)) }, { userReport.value = null })
    }
}
