/*
 * Holds a checked flag and a callback or state. On invoke it reports the inverted flag, maps the
 * flag to ToggleOn or ToggleOff, or tests the flag against a stored string, depending on kind.
 */
package app.profile

import useraction.ToggleOff
import useraction.ToggleOn
import androidx.compose.runtime.MutableState

// Callbacks driven by a captured checked flag; [kind] selects which.
class ToggleAction(
    val kind: Int,
    val callback: Any?,
    val checked: Boolean,
) : Function0<Any?> {

    constructor(kind: Int, callback: Function1<*, *>, checked: Boolean) : this(kind, callback as Any?, checked)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (callback as FollowingToggleHandler).invoke(!checked)
                return Unit
            }

            1 -> {
                val message = callback as MutableState<String>
                // Unlike the other kinds this returns a Boolean: true only when unchecked and the
                // string is non-empty, and an empty string gives false.
                return !checked && message.value.isNotEmpty()
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                (callback as (Any?) -> Any?).invoke(
                    if (checked) ToggleOn else ToggleOff
                )
                return Unit
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                (callback as Function1<Boolean, Unit>).invoke(!checked)
                return Unit
            }
        }
    }
}
