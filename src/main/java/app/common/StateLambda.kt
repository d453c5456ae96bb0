package app.common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Closes what the Boolean [state] shows (a page's dialog); [kind] names the caller's dialog. */
class StateLambda(
    private val state: State<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = false
    }
}
