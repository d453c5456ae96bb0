package app.ui2

import app.chat3.ChatHostViewModel

/**
 * Completion handler for a launched job.
 *
 * Two variants keyed by [kind]:
 *   0 — call [callback] first, then reset the view model state.
 *   1 — reset the view model state first, then call [callback].
 */
class ResultCallback private constructor(
    private val kind: Int,
    private val state: ChatHostViewModel,
    private val callback: () -> Unit,
) : (Throwable?) -> Unit {

    /**
     * The argument order selects the variant: (state, callback) gives kind 1 and (callback, state)
     * gives kind 0.
     */
    constructor(state: ChatHostViewModel, callback: () -> Unit) : this(1, state, callback)

    constructor(callback: () -> Unit, state: ChatHostViewModel) : this(0, state, callback)

    /**
     * The throwable is ignored, so the same steps run on normal completion, failure or
     * cancellation.
     */
    override fun invoke(p1: Throwable?) {
        when (kind) {
            0 -> {
                callback()
                state.stateFlow.value = emptyList<Any>()
            }
            else -> {
                state.stateFlow.value = emptyList<Any>()
                callback()
            }
        }
    }
}
