package actions

import androidx.compose.runtime.MutableState

/** A tap that flips the flag that [state] holds (a Boolean); [kind] names the content that makes it. */
class StateAction(private val state: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = !(state.value as Boolean)
    }
}
