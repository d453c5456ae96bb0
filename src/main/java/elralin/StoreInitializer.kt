/*
 * Shows loading, runs five loaders concurrently in the given scope and waits for all of them
 * before hiding loading; if any loader throws, awaitAll rethrows and HideLoading is not sent.
 */
package elralin

import base.HideLoading
import base.ShowLoading
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CoroutineScope

suspend fun StoreInitializer(viewModel: StoreViewModel, scope: CoroutineScope) {
    viewModel.onBaseIntent(ShowLoading)
    awaitAll(
        scope.async { LoadStarterBannersJob(viewModel) },
        scope.async { BannerLoader(viewModel)          },
        scope.async { LoadProductsJob(viewModel)       },
        scope.async { LoadCoinsJob(viewModel)          },
        scope.async { LoadUserJob(viewModel)           }
    )
    viewModel.onBaseIntent(HideLoading)
}
