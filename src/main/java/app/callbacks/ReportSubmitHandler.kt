/*
 * Handles picking a reason in a report dialog. Kind 0 sends the comment's id with the chosen
 * item's id to completeComment. Other kinds send the commenter's user id to completeCommentEdit.
 * Either way the call is launched in the view model's scope, and the dialog state is cleared at
 * once without waiting for it.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.comments.ReportTarget
import app.comments2.CommentsViewModel
import alertdialog.ReportDialogItem
import kotlinx.coroutines.launch

public class ReportSubmitHandler(
  public val viewModel: CommentsViewModel,
  public val target: ReportTarget,
  public val dialogState: MutableState<Any?>,
  public val kind: Int,
) : Function1<ReportDialogItem, Unit> {
  public override fun invoke(item: ReportDialogItem) {
    when (kind) {
      0 -> {
        val commentId = target.id
        viewModel.viewModelScope.launch {
          viewModel.completeComment(commentId, item.id)
        }
        dialogState.value = null
      }

      else -> {
        val userId = target.commenter.id
        viewModel.viewModelScope.launch {
          viewModel.completeCommentEdit(userId, item.id)
        }
        dialogState.value = null
      }
    }
  }
}
