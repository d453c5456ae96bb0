package app.analytics2

import app.feed.StateAction
import kotlinx.coroutines.CoroutineScope

/** Runs [action] after [delayedInvoke]'s second, unless cancelled meanwhile. */
class DelayedInvokeJob(private val action: StateAction) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = delayedInvoke(action)
}
