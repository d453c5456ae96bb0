/*
 * A no-argument callback that launches removeComment for the selected target in the view model's
 * scope, then clears the dialog state. Both kind branches do the same work.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.comments.ReportTarget
import app.comments2.CommentsViewModel
import app.comments2.removeComment
import kotlinx.coroutines.launch

public class DeleteConfirmAction(
    private val viewModel: CommentsViewModel,
    private val selectedItem: ReportTarget,
    private val openDialogState: MutableState<ReportTarget?>,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val vm = viewModel
                val target = selectedItem
                // The launched coroutine belongs to viewModelScope, so the removal is not
                // cancelled when the dialog leaves composition.
                vm.viewModelScope.launch {
                    removeComment(vm, target)
                }
                // launch returns at once, so the dialog state is cleared before removeComment
                // finishes.
                openDialogState.value = null
            }
            else -> {
                val vm = viewModel
                val target = selectedItem
                vm.viewModelScope.launch {
                    removeComment(vm, target)
                }
                openDialogState.value = null
            }
        }
    }
}
