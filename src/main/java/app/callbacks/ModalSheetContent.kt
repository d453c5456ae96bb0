/*
 * Lays out the body of a draggable bottom sheet: a column with the post detail list, the comment
 * input and up to three dialogs. MutableState holders passed in decide which dialogs show. A
 * non-null translatedState opens the delete confirmation, a non-null sharedItem opens the options
 * dialog, and a true showSnack opens a third dialog. Callbacks handed to the dialogs close them by
 * writing back to the same states, which removes them on the next recomposition. primaryItem and
 * secondaryItem go to both the comment-click callback and the input, so both read and write the
 * same selection.
 */
package app.callbacks

import android.content.Context
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.a_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.alarm.ui.ComposeUiHelpers
import app.comments.ReportTarget
import app.comments2.CommentsViewModel
import app.events.EventState
import app.option.SubmitOptionAction
import app.callbacks.CommentSendAction as ActionDispatcher2
import app.profile.StateUpdateAction
import app.social.moderation.PostCommentState
import app.ui.components.PostDetailScreen
import app.callbacks.HideSheetAction as CallbackDispatcher
import app.ui.compose2.ScreenLambda
import app.ui.helpers.dialogs.ConfirmationDialog
import com.prinovio.loki.R
import com.prinovio.loki.domain.user.model.User

@Composable
public fun ColumnScope.ModalSheetContent(
    draggableScope: x.u_2,
    sheetMaxHeight: Float,
    isFullHeight: State<Boolean>,
    heightFraction: State<Float>,
    sheetData: PostCommentState,
    onDismiss: (Any?) -> Unit,
    navState: CommentsViewModel,
    onAction: (String) -> Unit,
    snackbarHost: l0.n_2,
    scope: jf.e_2,
    primaryItem: MutableState<ReportTarget?>,
    secondaryItem: MutableState<ReportTarget?>,
    userState: MutableState<User?>,
    loadState: MutableState<EventState?>,
    translatedState: MutableState<ReportTarget?>,
    sharedItem: MutableState<ReportTarget?>,
    translationFlow: MutableState<Any?>,
    context: Context,
    showSnack: MutableState<Boolean>
) {
    // When isFullHeight is true, the fixed sheetMaxHeight goes to c_2.h; otherwise the current
    // heightFraction value does. Reading these State values here makes this content recompose when
    // they change.
    val heightModifier = if (isFullHeight.value) {
        c_2.h(Modifier, sheetMaxHeight)
    } else {
        c_2.h(Modifier, heightFraction.value)
    }
    // The chosen height modifier goes with draggableScope, true and Orientation.Vertical to a_2.d.
    // The result wraps the whole column.
    val draggableModifier = a_2.d(
        heightModifier,
        draggableScope,
        true,
        Orientation.Vertical
    )
    Column(modifier = draggableModifier) {
        // weight(1f) gives the post list the height left after the unweighted input below is
        // measured.
        val weightModifier = c_2.f(Modifier.weight(1f), 1f)
        PostDetailScreen(
            post = sheetData,
            onReply = CallbackDispatcher(20, scope, draggableScope),
            onCommentClicked = remember {
                ScreenLambda(snackbarHost, primaryItem, secondaryItem, 3)
            },
            onClose = onDismiss,
            viewModel = navState,
            modifier = weightModifier,
            onTranslateClick = null,
            onShareProfile = onAction
        )
        // A null user yields an empty reply name.
        val currentUser = userState.value
        // isSending is true whenever loadState is not Loading, including when it is null.
        CommentComposables.CommentInput(
            replyName = currentUser?.name ?: "",
            selectedComment = primaryItem.value,
            editingComment = secondaryItem.value,
            onSend = ActionDispatcher2(navState, sheetData, primaryItem, secondaryItem, 2),
            snackbarHostState = snackbarHost,
            isSending = loadState.value !is EventState.Loading,
            modifier = A.f_2.k(c_2.f(Modifier, 1f))
        )
        // Copying into a local lets the null check smart-cast, and the dialog gets the value that
        // was checked.
        val deleteItem = translatedState.value
        if (deleteItem != null) {
            val title = stringResource(R.string.supernova_fire_ice2p)
            val text = stringResource(R.string.throw_gold_typhoon1k_x69w)
            val accept = stringResource(R.string.confirm_action0)
            val cancel = stringResource(R.string.cancel_action0)
            // Accept runs DeleteConfirmAction with kind 0, which starts the removal and nulls
            // translatedState. Dismiss is a remembered StateUpdateAction on the same state.
            ConfirmationDialog(title = title,htmlContent = text,reply = accept,editText = cancel,like = DeleteConfirmAction(
                    viewModel = navState,
                    selectedItem = deleteItem,
                    openDialogState = translatedState,
                    kind = 0
                ),
                dislike = remember { StateUpdateAction(translatedState, 17) })
        }
        val shareItem = sharedItem.value
        if (shareItem != null) {
            val title = stringResource(R.string.confirm_action1)
            // A null value passes this nullable cast. A value of any other type throws
            // ClassCastException.
            val pending = translationFlow.value as cf.d_2?
            val confirm = SubmitOptionAction(
                viewModel = navState,
                selectedItem = shareItem,
                context = context,
                actionText = title,
                openDialogState = sharedItem
            )

            // Confirm goes through SubmitOptionAction, which receives sharedItem as its dialog
            // state. Dismiss is a remembered StateUpdateAction on sharedItem.
            ComposeUiHelpers.OptionsDialog(
                pendingAction = pending,
                replyName = null,
                editText = null,
                confirm = confirm,
                dismiss = remember { StateUpdateAction(sharedItem, 18) }
            )

        }
        // This dialog gets no accept callback, only a dismiss bound to showSnack.
        if (showSnack.value) {
            val title = stringResource(R.string.success_tag)
            val htmlContent = stringResource(R.string.move_mode_success_prompt)
            val editText = stringResource(R.string.success_tag0)
            ConfirmationDialog(
                title = title,
                htmlContent = htmlContent,
                editText = editText,
                dislike = remember { StateUpdateAction(showSnack, 19) }
            )
        }
    }
}
