/*
 * Fetches the enums and stores them on the view model only on success. A failure leaves any
 * earlier value as it was.
 */
package app.feed2

import com.prinovio.loki.domain.core.ServiceResult

internal suspend fun loadEnums(viewModel: FeedViewModel) {
    when (val result = viewModel.enumsUseCase.getEnums()) {
        ServiceResult.Loading -> Unit
        is ServiceResult.Success -> {
            viewModel.enums = result.data
        }

        is ServiceResult.Failure -> {}
    }
}
