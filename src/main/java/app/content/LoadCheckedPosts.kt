package app.content

import com.prinovio.loki.domain.core.ServiceResult
import mvi.StateSyntax
import saved.PostSelection
import saved.SavedPostsGroupState
import saved.UnbookmarkedSideEffect

/**
 * 사용자가 선택한 게시글들의 북마크를 한 번에 해제한다.
 */
internal class LoadCheckedPosts(private val repository: Repo) {

    /**
     * 성공하면 해제된 게시글 수를 사이드 이펙트로 보내고, 실패하면 상태에 반영한다.
     */
    suspend operator fun invoke(collector: StateSyntax<SavedPostsGroupState, UnbookmarkedSideEffect>) {
        // Loading is set before the selected ids are read from the state.
        collector.reduce { state.copy(isLoading = true) }
        // Ids keep list order; with nothing selected the request is still sent with an empty list.
        val selectedPostIds = collector.state.items.filter { it.selected }.map(PostSelection::postId)

        when (val result = repository.postUseCase.unBookmarkPostGroup(selectedPostIds)) {
            is ServiceResult.Success -> {
                // Carries the number of ids sent, e.g. 3 selected posts give 3.
                collector.postSideEffect(UnbookmarkedSideEffect(selectedPostIds.size))
            }
            is ServiceResult.Failure -> {
                collector.reduce { state.copy(failure = result) }
            }
            // ServiceResult's Loading, which these calls don't return.
            else -> Unit
        }
        collector.reduce { state.copy(isLoading = false) }
    }
}
