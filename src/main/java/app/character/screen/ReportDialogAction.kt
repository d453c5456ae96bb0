package app.character.screen

import androidx.compose.runtime.MutableState
import app.events.DefaultState
import app.events.Loading

/**
 * One class serves several dialog callbacks, chosen by type; the dismiss types clear the state and
 * return Unit.
 */
class ReportDialogAction(private val state: MutableState<Any?>, private val type: Int) : () -> Any {
    override operator fun invoke(): Any {
        when (type) {
            0 -> {
                // dismisses the remove-chat dialog
                state.value = null
                return Unit
            }
            1 -> {
                // Types 1 and 4 require the state to hold a DefaultState; they report whether its
                // fetch is still loading.
                return (state.value as DefaultState).fetchState is Loading
            }
            2 -> {
                // dismisses the follow dialog
                state.value = null
                return Unit
            }
            3 -> {
                // dismisses the unfollow dialog
                state.value = null
                return Unit
            }
            4 -> {
                return (state.value as DefaultState).fetchState is Loading
            }
            5 -> {
                // dismisses the report dialog
                state.value = null
                return Unit
            }
            6 -> {
                // dismisses the follow dialog
                state.value = null
                return Unit
            }
            7 -> {
                // dismisses the unfollow dialog
                state.value = null
                return Unit
            }
            else -> {
                // clears the post-comment state
                state.value = null
                return Unit
            }
        }
    }
}
