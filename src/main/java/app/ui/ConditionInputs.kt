package app.ui

import androidx.compose.runtime.State

/**
 * The two inputs of a flow condition: [source] is read again on every check and [state] gives the
 * condition's second argument.
 */
class ConditionInputs(val source: Source, val state: State<*>) {

    /** Supplies the condition's first argument when it runs. */
    fun interface Source {
        fun currentValue(): Any?
    }
}
