package app.state

import androidx.compose.runtime.State

/** Runs the action that [state] holds (a function of no arguments) when it is called; [kind] names the screen that makes it. */
class StateCallback(private val state: State<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state.value as? () -> Any?)?.invoke()
    }
}
