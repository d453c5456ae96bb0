package app.home2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** [logoutRoutine] as a coroutine body, in the form the Java callers build (with an unused completion). */
class LogoutRoutine(private val viewModel: AccountViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = logoutRoutine(viewModel)
}

/** [syncCharacterLanguage] as a coroutine body, in the form the Java callers build (with an unused completion). */
class SyncCharacterLanguage(private val viewModel: HomeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = syncCharacterLanguage(viewModel)
}
