package app.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hides the comments sheet: launches, on [scope], the wait for its drag [state] to reach Hidden
 * (AwaitHiddenState). It is the hide role, kind 20, of the R8-merged app.ui.compose.CallbackDispatcher.
 */
class HideSheetAction(@Suppress("UNUSED_PARAMETER") kind: Int, private val scope: Any?, private val state: Any?) : () -> Any? {
    override fun invoke(): Any? {
        (scope as CoroutineScope).launch { AwaitHiddenState(state as x.u_2) }
        return Unit
    }
}
