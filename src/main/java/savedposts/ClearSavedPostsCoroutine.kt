package savedposts

import app.result.DeleteSuccess
import com.prinovio.loki.domain.contents.model.Post
import com.prinovio.loki.domain.core.ServiceResult
import kotlin.coroutines.Continuation
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope

/**
 * The saved posts cleared (app.ui.settings.SettingsActionRunnable's last kind): the posts of the
 * list are unbookmarked at once; on success the list empties and the screen hears how many went
 * (DeleteSuccess, which app.ui.settings.ShowErrorSnackBarLambda shows); a failure shows its error.
 */
class ClearSavedPostsCoroutine(
    private val viewModel: SavedPostsViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val postIds = viewModel.savedPostsFlow.value.filterIsInstance<Post>().map { it.postId }
        when (val result = viewModel.postUseCase.unBookmarkPostGroup(ArrayList(postIds))) {
            is ServiceResult.Failure -> viewModel.setError(result)
            is ServiceResult.Success -> {
                viewModel.savedPostsFlow.value = persistentListOf()
                viewModel.deleted.emit(DeleteSuccess(postIds.size))
            }
            // ServiceResult's Loading, which this call doesn't return.
            else -> Unit
        }
    }
}
