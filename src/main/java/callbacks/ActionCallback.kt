package callbacks

/**
 * A click of the update dialog (alertdialog.DialogContent): hands [action] the callback to run
 * once it is done, here nothing more. [kind] tells the dialog's update button (5) from its text
 * button (6).
 */
class ActionCallback(val kind: Int, private val action: (() -> Unit) -> Unit) : () -> Unit {
    override fun invoke() = action {}
}
