package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import signup.ui.DelayedValueCallback

/**
 * The block that ScreenActionLambda (kind 2) launches once the focus is cleared: [callback] reports
 * its value after its delay. [state] is the screen's state that the caller hands on with it.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun CallbackDispatcher(callback: DelayedValueCallback, state: MutableState<Any?>): suspend CoroutineScope.() -> Unit =
    { callback.run() }
