package app.feed2

import com.prinovio.loki.domain.core.ServiceResult

internal suspend fun fetchItem(viewModel: FeedViewModel, itemId: String) {
    // The like shows before the request ends and is undone if it fails.
    viewModel.likePost(itemId)

    when (val result = viewModel.postUseCase.fetchItem(itemId)) {
        is ServiceResult.Success -> {}
        is ServiceResult.Failure -> {
            viewModel.setFailure(result)
            viewModel.unlikePost(itemId)
        }
    }
}
