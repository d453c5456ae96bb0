package app.home3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The marketing consent answer as a coroutine body, for launching from the navigation actions:
 * running it sends the user's answer ([agree]) through [HomeViewModel.submit]. [completion] is the
 * caller's continuation slot and is not used: the coroutine builder supplies its own.
 */
class SubmitContinuation(
    private val agree: Boolean,
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.submit(agree)
    }
}
