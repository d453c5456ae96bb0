package app.common

import app.signup2.NamedSignUpState
import id.EventBack

/**
 * A click bound to a sign-up step and the screen's action dispatcher. Kind 11 (the second button
 * of the profile image step's panel) goes back from [state] to the step before it.
 */
class BoundAction(
    private val kind: Int,
    private val state: NamedSignUpState,
    private val onAction: (Any?) -> Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11 -> onAction(EventBack)
        }
    }
}
