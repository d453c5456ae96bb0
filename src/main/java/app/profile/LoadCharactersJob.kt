/*
 * Loads the next page of characters, appends it to the home view model's list and sets the screen
 * content to Idle. A failed page sets a server-error fetch state built from the failure instead.
 * Once the loader reports no more pages, the job returns without touching any state.
 */
package app.profile

import app.alert.toUiEffect
import app.events.Idle
import app.events.ServerErrorFetchState

import com.prinovio.loki.domain.contents.model.CharactersResult
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadCharactersJob(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val n1 = viewModel.charactersLoader
        if (!n1.hasNext()) return
        val result2 = n1.advance() as ServiceResult<*>
        if (result2.isSuccess()) {
            val result3 = result2 as ServiceResult.Success<*>
            val charactersResult = result3.data as CharactersResult
            // Appends rather than replaces, so earlier pages stay in front; update reruns the
            // lambda if the flow changed concurrently, so no page is lost to a race.
            viewModel.charactersFlow.update { value ->
                val list = value.toMutableList()
                list.addAll(charactersResult.data)
                list.toImmutableList()
            }
            viewModel.setContent(Idle)
        }
        if (result2 is ServiceResult.Failure) {
            viewModel.setContent(ServerErrorFetchState(result2.toUiEffect()))
        }
    }
}
