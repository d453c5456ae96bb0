package app.content

import app.container.StateSink
import com.prinovio.loki.domain.contents.model.SavedPostsResult
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess

/**
 * Loads the saved posts and reduces the result into the screen state.
 */
internal suspend fun StateSink.collectSavedPosts(repository: SetNicknameState) {
    // 로딩 상태로 전환.
    update { copy(loading = true) }
    val result = repository.savedPosts.load()
    if (result.isSuccess()) {
        // The cast expects a successful load to carry SavedPostsResult; any other payload type
        // throws ClassCastException.
        val postsResult = (result as ServiceResult.Success).data as SavedPostsResult
        // New posts go after the current list, so repeated calls accumulate.
        update { copy(posts = posts + postsResult.data) }
    }
    // 실패 시 오류 상태 반영.
    if (result is ServiceResult.Failure) {
        update { result.error.mapToErrorUiState() }
    }
    update { copy(loading = false) }
}
