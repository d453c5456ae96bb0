/*
 * Adds the next page of coin history to coinsState, but only while coinsHelper reports more pages.
 * Loading is shown during the request, and Idle follows a success or a failure alike.
 */
package app.home2

import app.events.Idle as ContentLoaded
import app.events.Loading as LoadStarted
import persistent.toPersistentListCopy
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.monetize.model.CoinHistoryResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

/**
 * 코인 내역의 다음 페이지를 로드합니다.
 */
suspend fun loadMoreCoinHistory(viewModel: MonetizeViewModel, scope: CoroutineScope) {
    // 더 가져올 데이터가 없으면 스킵
    if (!viewModel.coinsHelper.hasMore) return
    viewModel.setContent(LoadStarted)

    // Stops before the request when the caller's scope is no longer active.
    if (!scope.isActive) return

    val res = viewModel.coinsHelper.advance() as ServiceResult<CoinHistoryResult>

    if (res.isSuccess()) {
        val result = (res as ServiceResult.Success).data
        // New items go after the old ones; for example, 20 held items plus a page of 10 gives 30.
        viewModel.coinsState.update { it.copy(historyList = (it.historyList + result.data).toPersistentListCopy()) }
        viewModel.setContent(ContentLoaded)
    }

    if (res is ServiceResult.Failure) {
        viewModel.setContent(ContentLoaded)
    }
}
