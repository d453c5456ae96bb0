package app.content

import com.prinovio.loki.domain.contents.model.SavedPostsResult
import com.prinovio.loki.domain.core.ServiceResult
import mvi.StateSyntax
import saved.SavedPostsGroupState
import saved.UnbookmarkedSideEffect

/**
 * 저장한 게시글의 다음 묶음을 불러와 상태에 반영한다.
 */
internal class LoadSavedPosts(
    private val repository: Repo,
) {
    suspend fun invoke(collector: StateSyntax<SavedPostsGroupState, UnbookmarkedSideEffect>) {
        val loader = repository.savedPostsLoader
        // 더 불러올 게시글이 없으면 요청하지 않는다.
        if (!loader.hasNext) return

        // On success, the state's savedPosts is set to this result as a whole; nothing is merged
        // here.
        when (val result = loader.loadNext()) {
            is ServiceResult.Success -> {
                val savedPosts: SavedPostsResult = result.data
                collector.reduce { state.copy(savedPosts = savedPosts) }
            }
            is ServiceResult.Failure -> {
                // The failure is stored and savedPosts keeps its previous value.
                collector.reduce { state.copy(failure = result) }
            }
            // ServiceResult's Loading, which these calls don't return.
            else -> Unit
        }
    }
}
