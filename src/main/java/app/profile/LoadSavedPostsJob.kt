/*
 * Takes the saved-posts loader's current result, appends its posts to savedPostsFlow and sets the
 * screen content to Idle. A failure result sets a server-error fetch state instead. If the loader
 * has no next page, nothing changes.
 */
package app.profile

import app.alert.toUiEffect
import app.events.Idle
import app.events.ServerErrorFetchState

import com.prinovio.loki.domain.contents.model.SavedPostsResult
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadSavedPostsJob(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val o2 = viewModel.savedPostsLoader
        if (!o2.hasNext()) return
        val result2 = o2.peek()
        if (result2.isSuccess()) {
            val result3 = result2 as ServiceResult.Success<*>
            val savedPostsResult = result3.data as SavedPostsResult
            // New posts go after those already shown, so 10 existing posts plus a page of 10 gives
            // a list of 20.
            viewModel.savedPostsFlow.update { value ->
                val list = value.toMutableList()
                list.addAll(savedPostsResult.data)
                list.toImmutableList()
            }
            viewModel.setContent(Idle)
        }
        if (result2 is ServiceResult.Failure) {
            viewModel.setContent(ServerErrorFetchState(result2.toUiEffect()))
        }
    }
}
