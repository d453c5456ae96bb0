package app.feed

import androidx.compose.runtime.MutableState

/** Closes what the Boolean [state] shows (a page's dialog); [kind] names the caller's dialog. */
class FeedStateLambda(
    private val state: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = false
    }
}
