package app.ui.compose2

import androidx.compose.runtime.MutableState

/**
 * A tap on a comment of the comments sheet (kind 3): the comment becomes the one that the input
 * replies to ([first]) and the mention is cleared ([second]); [host] is the sheet's input colours,
 * which the tap leaves alone. Any other kind, a screen's user action (share, dismiss ...), goes
 * nowhere here.
 */
class ScreenLambda(
    private val host: Any?,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        if (kind == 3) {
            (first as MutableState<Any?>).value = value
            (second as MutableState<Any?>).value = null
        }
        return Unit
    }
}
