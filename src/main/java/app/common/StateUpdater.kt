package app.common

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * Tap listener that flips a boolean state on each tap. [kind] names the call site that made it.
 */
class StateUpdater(
    private val state: MutableState<Boolean>,
    val kind: Int,
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        state.value = !state.value
    }
}
