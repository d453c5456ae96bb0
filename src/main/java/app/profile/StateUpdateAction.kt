/*
 * Wraps one MutableState and, chosen by kind, either writes a fixed null, true or false, flips a
 * Boolean, or reads the current value. Writing branches return Unit, while reading branches return
 * the value or, for kind 14, a comparison, so callers must know which kind they hold before using
 * the result. Each write goes through MutableState.value, which lets Compose schedule
 * recomposition of whatever reads that state.
 */
package app.profile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.avatar.state.PlayableState as PlayState

// Reads or updates a single compose state; [kind] selects the operation.
class StateUpdateAction(
    val state: MutableState<Any?>,
    val kind: Int,
) : Function0<Any?> {
    /**
     * Many kinds perform identical writes; for example 1, 2, 7, 9 and 13 all set false. They stay
     * separate only by number, so editing one branch leaves the others unchanged.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                state.value = null
                return Unit
            }
            1 -> {
                state.value = false
                return Unit
            }
            2 -> {
                state.value = false
                return Unit
            }
            3 -> {
                // A null or non-Offset value makes this cast throw instead of returning a default.
                return state.value as Offset
            }
            4 -> {
                return state.value as Boolean
            }
            5 -> {
                state.value = true
                return Unit
            }
            6 -> {
                state.value = null
                return Unit
            }
            7 -> {
                state.value = false
                return Unit
            }
            8 -> {
                state.value = true
                return Unit
            }
            9 -> {
                state.value = false
                return Unit
            }
            10 -> {
                return state.value as Boolean
            }
            11 -> {
                state.value = true
                return Unit
            }
            12 -> {
                // Toggles by reading and then writing, so false becomes true and a second call
                // restores false. A null or non-Boolean value throws at the cast.
                state.value = !(state.value as Boolean)
                return Unit
            }
            13 -> {
                state.value = false
                return Unit
            }
            14 -> {
                // Returns true for every PlayState value except NOT_PLAYABLE, boxed as Any?.
                return state.value as PlayState != PlayState.NOT_PLAYABLE
            }
            15 -> {
                state.value = true
                return Unit
            }
            16 -> {
                state.value = true
                return Unit
            }
            17 -> {
                state.value = null
                return Unit
            }
            18 -> {
                state.value = null
                return Unit
            }
            19 -> {
                state.value = false
                return Unit
            }
            20 -> {
                state.value = null
                return Unit
            }
            21 -> {
                state.value = null
                return Unit
            }
            22 -> {
                state.value = true
                return Unit
            }
            23 -> {
                state.value = false
                return Unit
            }
            24 -> {
                state.value = true
                return Unit
            }
            25 -> {
                state.value = true
                return Unit
            }
            26 -> {
                state.value = false
                return Unit
            }
            27 -> {
                state.value = null
                return Unit
            }
            28 -> {
                return state.value as Boolean
            }
            else -> {
                // Every kind above 28, and any negative kind, toggles the Boolean the same way as
                // kind 12.
                state.value = !(state.value as Boolean)
                return Unit
            }
        }
    }
}
