package signup.ui

/**
 * A click that hands a value it captured to a handler it captured. Kind 12 (the profile image
 * step's confirm button) hands the picked [value] to [target].
 */
class ClickAction(
    private val kind: Int,
    private val target: (Any?) -> Any?,
    private val value: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            12 -> target(value)
        }
    }
}
