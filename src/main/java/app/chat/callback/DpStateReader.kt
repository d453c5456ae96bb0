package app.chat.callback

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

/** Reads the current value of [state] each time it is called (the avatar's animated corner radius). */
class DpStateReader(private val state: State<Dp>, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
