package app.content

import app.profile.HomeViewModel
import com.prinovio.loki.domain.contents.model.SavedPostsResult
import com.prinovio.loki.domain.core.ServiceResult
import kotlin.coroutines.Continuation
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope

/**
 * The saved posts read again from their first page (app.ui.settings.SettingsActionRunnable kind 1,
 * on each resume), as the my-profile screen's resume reads them: a post saved meanwhile shows.
 */
class SavedPostsCollector(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.savedPostsLoader.advance()
        if (result is ServiceResult.Success) {
            viewModel.savedPostsFlow.value = (result.data as SavedPostsResult).data.toImmutableList()
        } else {
            viewModel.setError(result as ServiceResult.Failure)
        }
    }
}
