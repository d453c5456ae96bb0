package app.chat3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import na.AssetsDownloader

/**
 * Brings the stored assets in line with the server's list: stale ones are deleted, missing ones
 * downloaded (see AssetsDownloader).
 */
class AssetsSyncJob(
    private val viewModel: ChatRoomViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AssetsDownloader(viewModel.getApplication(), viewModel.assetsUseCase).download().collect()
    }
}
