package handlers

/** A dialog button's click: hands [action] the callback to run once it is done, here nothing more. */
class ClickHandler(val kind: Int, private val action: (() -> Unit) -> Unit) : () -> Unit {
    override fun invoke() = action {}
}
