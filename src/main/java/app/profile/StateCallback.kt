package app.profile

import androidx.compose.runtime.MutableState

/**
 * A click that sets [state] to true; [kind] tells the call sites apart (25: the gacha home's corner
 * toggle, app.gacha.home.GachaContentLayout, which expands on a tap).
 */
class StateCallback(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
