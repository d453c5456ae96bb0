package app.home3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The home's jobs under the class names that ActionDispatcher launches (a view model and the
 * compiled body's continuation, null before its first launch); their bodies are HomeViewModel's
 * extension functions of the same files (DisableAllNotificationsJob.kt ...).
 */

/** Switches every notification off at the server ([disableAllNotificationsJob]). */
class DisableAllNotificationsJob(
    private val viewModel: HomeViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.disableAllNotificationsJob()
}

/** Loads the update notices, the marketing offer, the daily reward and the terms, then the home ([loadSequenceJob]). */
class LoadSequenceJob(
    private val viewModel: HomeViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadSequenceJob()
}

/** Loads the badges ([fetchJob]). */
class FetchJob(
    private val viewModel: HomeViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchJob()
}

/** Agrees to the updated terms and reports the home loaded ([load]). */
class DelayContinuation(
    private val viewModel: HomeViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.load()
}
