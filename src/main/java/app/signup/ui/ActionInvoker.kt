package app.signup.ui

import id.EventNext

/**
 * A click that sends one sign-up action to the screen's action dispatcher [onAction]. Kind 2 (the
 * first button of the profile image step's panel) goes on to the preset images.
 */
class ActionInvoker(
    private val onAction: (Any?) -> Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> onAction(EventNext)
        }
    }
}
