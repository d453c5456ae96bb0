package app.profile2

import Vf.g_2
import app.alert.toUiEffect
import app.event.EditSummaryScreenState
import app.events.FetchStateLoaded
import app.events.Loading
import app.events.ServerErrorFetchState
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.user.model.ChangeableState
import com.prinovio.loki.domain.user.model.User
import kotlin.coroutines.Continuation
import org.orbitmvi.orbit.syntax.Syntax

/** The state of the profile edit summary ([ProfileViewModel]'s container), by the name its reducers use. */
internal typealias State = EditSummaryScreenState

/** The user is being loaded. */
internal fun userLoadingReducer(): (State) -> State = { it.copy(fetchState = Loading) }

/** The loaded [user] is shown. */
internal fun userReducer(user: User): (State) -> State = { it.copy(userInfo = user, fetchState = FetchStateLoaded) }

/** The user could not be loaded: the [failure] is the fetch state's error. */
internal fun userFailureReducer(failure: ServiceResult.Failure): (State) -> State =
    { it.copy(fetchState = ServerErrorFetchState(failure.toUiEffect())) }

/** Whether the user's id may be changed now ([changeable]). */
internal fun changeableStateReducer(changeable: ChangeableState): (State) -> State = { it.copy(changeableState = changeable) }

/** The id's changeability could not be read: the [failure] is the fetch state's error. */
internal fun stateFailureReducer(failure: ServiceResult.Failure): (State) -> State =
    { it.copy(fetchState = ServerErrorFetchState(failure.toUiEffect())) }

/** The id's changeability has been handled. */
internal fun clearStateReducer(): (State) -> State = { it.copy(changeableState = null) }

/** The user is no longer shown. */
internal fun clearUserReducer(): (State) -> State = { it.copy(userInfo = null) }

/** The fetch state's error has been shown. */
internal fun clearFetchStateReducer(): (State) -> State = { it.copy(fetchState = FetchStateLoaded) }

/**
 * The summary's intents, as its screen hands them to [ProfileViewModel.intent]: each runs its
 * loader or reducer on the intent's syntax. [completion] is the caller's continuation slot;
 * callers pass null.
 */
class MeUserLoadCoroutine(private val viewModel: ProfileViewModel, private val completion: Continuation<Unit>?) :
    suspend (Syntax<State, Any>) -> Unit {
    override suspend fun invoke(syntax: Syntax<State, Any>) = meUserLoadCoroutine(viewModel, g_2(syntax))
}

/** Reads whether the user's id may be changed ([meStateLoadCoroutine]). */
class MeStateLoadCoroutine(private val viewModel: ProfileViewModel, private val completion: Continuation<Unit>?) :
    suspend (Syntax<State, Any>) -> Unit {
    override suspend fun invoke(syntax: Syntax<State, Any>) = meStateLoadCoroutine(viewModel, g_2(syntax))
}

/** Clears the id's changeability ([clearStateCoroutine]); [arity] is the intent's arity, 2. */
class ClearStateCoroutine(private val arity: Int, private val completion: Continuation<Unit>?) :
    suspend (Syntax<State, Any>) -> Unit {
    override suspend fun invoke(syntax: Syntax<State, Any>) = clearStateCoroutine(g_2(syntax))
}

/** Clears the fetch state's error once it is shown; [arity] is the intent's arity, 2. */
class ClearFetchStateCoroutine(private val arity: Int, private val completion: Continuation<Unit>?) :
    suspend (Syntax<State, Any>) -> Unit {
    override suspend fun invoke(syntax: Syntax<State, Any>) = g_2(syntax).c(clearFetchStateReducer())
}
