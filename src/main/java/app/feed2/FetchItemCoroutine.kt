/*
 * Marks the item liked in the view model first, then persists the like. If that fails, the error
 * is reported and the local like is reverted.
 */
package app.feed2

import com.prinovio.loki.domain.core.ServiceResult

internal suspend fun fetchItem(viewModel: FeedViewModel, itemId: String) {
    viewModel.like(itemId)

    when (val result = viewModel.postUseCase.likePost(itemId)) {
        is ServiceResult.Success -> {}
        ServiceResult.Loading -> Unit
        is ServiceResult.Failure -> {
            viewModel.setFailure(result)
            viewModel.unlike(itemId)
        }
    }
}
