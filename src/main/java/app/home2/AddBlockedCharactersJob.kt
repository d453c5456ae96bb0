/*
 * Appends the next page of characters to the list already shown. It peeks the view model's user
 * page fetcher and maps a successful page to items. The items are appended only while the state is
 * Blocked, and any other state is left as it is. started is then set to true.
 */
package app.home2

import app.state2.Blocked
import com.prinovio.loki.domain.contents.model.CharactersResult
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.flow.update

class AddBlockedCharactersJob(private val viewModel: CharactersViewModel) {
    suspend fun run() {
        val result = viewModel.userPageFetcher.peek()

        if (result.isSuccess()) {
            val characters = ((result as ServiceResult.Success).data as CharactersResult).data
            val items = viewModel.mapToItems(characters)

            viewModel.mutableState.update { current ->
                when(current) {
                    is Blocked -> {
                        val blocked = current.blockedCharacters.addAll(items)
                        Blocked(blocked)
                    }

                    else -> current
                }
            }
            viewModel.started.set(true)
        }

        // A Failure sets started without changing the state, and a result that passes neither
        // check leaves started untouched.
        if (result is ServiceResult.Failure) viewModel.started.set(true)
    }
}
