package app.profile

import androidx.compose.runtime.MutableState

/** Flips the flag that [state] holds (a Boolean); [kind] names the screen that makes it. */
class StateToggle(private val state: MutableState<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val flag = state as MutableState<Boolean>
        flag.value = !flag.value
    }
}
