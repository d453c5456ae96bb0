package handlers

import androidx.compose.runtime.MutableState

/** Each edit of a field ([value]) stored in [state]; [kind] names the content that makes it. */
class StateUpdater(private val state: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
