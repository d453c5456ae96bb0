package app.ui2

import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until the sheet operation on [navigator] completes.
 */
class ReloadCoroutine(
    private val navigator: R.N1,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is unused. ActionLambda attaches the dismiss callback to this job's completion.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        navigator.c()
    }
}
