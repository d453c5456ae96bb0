package app.common

import app.signup2.NamedSignUpState

/**
 * A dialog's click bound to a sign-up step and the screen's action dispatcher; [kind] 1 is the
 * confirm button of the step's dialog, whose action nothing tells, so it sends none.
 */
class DialogAction(
    private val onAction: (Any?) -> Any?,
    private val state: NamedSignUpState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {}
}
