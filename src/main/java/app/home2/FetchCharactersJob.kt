package app.home2

import app.state2.Blocked
import com.prinovio.loki.domain.contents.model.CharactersResult
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

class FetchCharactersJob(private val viewModel: CharactersViewModel) : suspend (CoroutineScope) -> Unit {

    /** The form the Java view model builds, with the unused completion of a coroutine body. */
    constructor(viewModel: CharactersViewModel, completion: Continuation<*>?) : this(viewModel)

    /** As a coroutine body: fetches the first page in the scope it is launched in. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val result = viewModel.userPageFetcher.advance()

        if (result.isSuccess()) {
            val characters = ((result as ServiceResult.Success).data as CharactersResult).data
            val items = viewModel.mapToItems(characters).toPersistentList()

            // Replaces the whole list with this page rather than appending to it.
            viewModel.mutableState.update { Blocked(items) }
            viewModel.started.set(true)
        }

        // started is set on failure too, so it marks a finished fetch, not a successful one.
        if (result is ServiceResult.Failure) viewModel.started.set(true)
    }

}
