package app.option

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import app.comments.ReportTarget
import app.comments2.CommentsViewModel

/**
 * The share of a comment ([selectedItem]), whichever option the dialog hands it: the comment's text
 * goes to the system's share sheet, titled [actionText], and the dialog closes ([openDialogState]
 * cleared). [viewModel] is the sheet's comments, which the share does not change.
 */
class SubmitOptionAction(
    private val viewModel: CommentsViewModel,
    private val selectedItem: ReportTarget,
    private val context: Context,
    private val actionText: String,
    private val openDialogState: MutableState<ReportTarget?>,
) : (Any?) -> Any? {
    override fun invoke(option: Any?): Any? {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, selectedItem.text)
        context.startActivity(Intent.createChooser(send, actionText).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        openDialogState.value = null
        return Unit
    }
}
