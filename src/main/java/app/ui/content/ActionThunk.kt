package app.ui.content

import app.profile2.action.CloseMenu
import app.profile2.action.DismissDialog
import app.ui.common.ActionListener

/*
* Sends a fixed action to the listener; [kind] selects which one.
*/
internal class ActionThunk(
  private val actionListener: ActionListener,
  private val kind: Int
) : () -> Unit {

  override fun invoke() {
    // kind 0 dismisses the dialog, and every other value closes the menu.
    when (kind) {
      0 -> actionListener.sendAction(DismissDialog)
      else -> actionListener.sendAction(CloseMenu)
    }
  }
}
