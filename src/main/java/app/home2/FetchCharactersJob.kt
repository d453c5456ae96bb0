package app.home2

import app.state2.Blocked
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update

class FetchCharactersJob(private val viewModel: CharactersViewModel) {

    suspend fun run() {
        val result = viewModel.userPageFetcher.fetchNext()

        if (result.isSuccess()) {
            val characters = result.success.data
            val items = viewModel.mapToItems(characters).toPersistentList()

            // Replaces the whole list with this page rather than appending to it.
            viewModel.state.update { Blocked(items) }
            viewModel.started.set(true)
        }

        // started is set on failure too, so it marks a finished fetch, not a successful one.
        if (result is ServiceResult.Failure) viewModel.started.set(true)
    }

}
