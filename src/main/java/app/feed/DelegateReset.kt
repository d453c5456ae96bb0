/*
 * Wraps one Compose MutableState and, depending on kind, either reads a value derived from it or
 * overwrites it when invoked. Read kinds cast the held value to the type they expect and return it
 * or one of its fields. Write kinds set null, true, false, or the negation of the current boolean,
 * and then return Unit. A kind whose cast does not match the stored value throws
 * ClassCastException.
 */
package app.feed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.text.AnnotatedString
import app.events.DefaultState
import app.events.RefreshEvent
import app.settings.flow.StateProvider
import app.signup2.SignUpScreenState

/**
 * kind is fixed at construction; any value not matched below sets the state to true.
 */
class DelegateReset(val state: MutableState<Any?>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return (state.value as PostScreenState).header
            }

            1 -> {
                return (state.value as PostScreenState).detail
            }

            // Kinds 2 to 5 and kind 12 all just clear the state to null.
            2 -> state.value = null
            3 -> state.value = null
            4 -> state.value = null
            5 -> state.value = null
            // Returns true only while the held state's loadState is a RefreshEvent.
            6 -> return (state.value as DefaultState).loadState is RefreshEvent
            // The held value is treated as a function and called; its result is discarded and Unit
            // is returned.
            7 -> (state.value as () -> Any?).invoke()
            8 -> state.value = !(state.value as Boolean)
            9 -> {
                // Builds a new, independent state seeded with the plain text, so later writes to
                // it do not reach this state.
                return mutableStateOf(
                    (state.value as AnnotatedString).text,
                    structuralEqualityPolicy()
                )
            }

            10 -> state.value = true
            11 -> state.value = !(state.value as Boolean)
            12 -> {
                state.value = null
            }

            13 -> state.value = false
            14 -> return state.value as List<*>
            15 -> return state.value as List<*>
            16 -> state.value = true
            17 -> state.value = false
            18 -> state.value = true
            // Returns true for any length other than 4; for example, "abc" gives true and "abcd"
            // gives false.
            19 -> return (state.value as String).length != 4
            20 -> state.value = true
            21 -> state.value = false
            22 -> return state.value as StateProvider<*, *>
            23 -> return state.value as StateProvider<*, *>
            24 -> {
                return state.value as Boolean
            }
            25 -> state.value = false
            26 -> state.value = true
            27 -> {
                // Returns the count of characters in the sign-up state as an Int.
                return (state.value as SignUpScreenState).characters.size
            }
            28 -> {
                state.value = false
            }
            else -> state.value = true
        }
        return kotlin.Unit
    }
}
