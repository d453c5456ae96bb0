package app.feed2

import kotlinx.coroutines.CoroutineScope

class ConditionalRefreshJob(
    private val state: E.e_2,
    private val enabledState: U.b1_2<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read once, when the job runs, and nothing happens if it is false.
        if (enabledState.value) {
            E.I_2.t(state, 0)
        }
    }
}
