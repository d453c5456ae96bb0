/*
 * Combines one optional callback with one MutableState and runs a small state change or event for
 * each kind. Kinds 0, 1 and 4 require a non-null callback and throw NullPointerException
 * otherwise. Kinds 2, 3 and the fallback skip the call when the callback is null.
 */
package app.feed

import androidx.compose.runtime.MutableState
import app.result.DataHolder
import app.update.UpdateDismissed

class ToggleAction(val kind: Int, val onAction: ((Any?) -> Unit)?, val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The state is set before the callback, so it stays true even if the null check on
                // onAction throws.
                state.value = true
                onAction!!(ActionKind.SEE_MORE_DESCRIPTION)
            }

            1 -> onAction!!(state.value as Boolean)

            // Passes null when the state is empty and the held DataHolder otherwise.
            2 -> if ((state.value as DataHolder?) == null) onAction?.invoke(null) else onAction?.invoke(state.value as DataHolder)

            3 -> onAction?.invoke(state.value as DataHolder)

            4 -> {
                state.value = false
                onAction!!(UpdateDismissed)
            }

            else -> {
                // The callback receives false before the state is cleared to null.
                onAction?.invoke(false)
                state.value = null
            }
        }
    }
}
