/*
 * Callback with no arguments that clears the dialog state to null and then sends LikeEvent to the
 * view model's setAction. Both kind branches do the same two steps, in that order.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import app.comments2.CommentsViewModel
import app.events.LikeEvent

public class DialogDismissAction(
  public val viewModel: CommentsViewModel,
  public val dialogState: MutableState<Any?>,
  public val kind: Int,
) : Function0<Unit> {
  public override fun invoke() {
    when (kind) {
      0 -> {
        dialogState.value = null
        viewModel.setAction(LikeEvent)
      }

      else -> {
        dialogState.value = null
        viewModel.setAction(LikeEvent)
      }
    }
  }
}
