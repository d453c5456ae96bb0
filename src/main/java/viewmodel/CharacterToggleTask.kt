package viewmodel

import app.home2.SearchCharactersJob
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The blocked list's toggle as a coroutine body (launched with a scope and a continuation): the
 * character is blocked or unblocked at the server (SearchCharactersJob, as CharactersViewModel.setBlocked runs it).
 */
@Suppress("UNCHECKED_CAST")
class CharacterToggleTask(
    private val blocked: Boolean,
    private val viewModel: CharacterViewModel,
    private val characterId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { SearchCharactersJob(blocked, viewModel, characterId).run() }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
