/*
 * Loads the first page of coin history and then the transaction-history banners into the monetize
 * view model's coinsState. The content state is set to Loading first and goes back to Idle once
 * the history request returns, whether it succeeded or failed. So the loading indicator clears
 * before the banner request is made. The banner request runs after the history request in every
 * case. Only a successful banner response changes the banners list.
 */
package app.home2

import app.events.Idle as ContentLoaded
import app.events.Loading as LoadStarted
import app.state2.DefaultBannerState
import app.state2.WebViewBannerState
import persistent.toPersistentListCopy
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.monetize.model.CoinHistoryResult
import com.prinovio.loki.domain.policy.model.Banner
import com.prinovio.loki.domain.policy.model.BannerType
import kotlinx.coroutines.flow.update

suspend fun loadHistoryAndBanners(viewModel: MonetizeViewModel) {
    viewModel.setContent(LoadStarted)

    // The result of coinsHelper.peek is cast to a coin history result. Its page replaces
    // historyList, whereas loadMoreCoinHistory adds to it.
    val historyRes = viewModel.coinsHelper.peek() as ServiceResult<CoinHistoryResult>
    if (historyRes.isSuccess()) {
        val result = (historyRes as ServiceResult.Success).data
        viewModel.coinsState.update { it.copy(historyList = result.data.toPersistentListCopy()) }
        viewModel.setContent(ContentLoaded)
    }
    // On failure the content state still returns to Idle and historyList keeps its earlier items.
    if (historyRes is ServiceResult.Failure) {
        viewModel.setContent(ContentLoaded)
    }

    val bannerRes = viewModel.bannerUseCase.getBanner(BannerType.TRANSACTION_HISTORY)
    if (bannerRes.isSuccess()) {
        val banners = (bannerRes as ServiceResult.Success).data
        // Each banner maps to one state, in the same order. WebViewBanner keeps externalUrl and
        // promotionType. Default, time-limited and character banners all become
        // DefaultBannerState, keeping only title, button text, image URL and scheme.
        viewModel.coinsState.update { currentState ->
            currentState.copy(
                banners = banners.map { banner ->
                    when (banner) {
                        is Banner.DefaultBanner -> DefaultBannerState(
                            title = banner.title,
                            buttonText = banner.button,
                            imageUrl = banner.imageUrl,
                            scheme = banner.scheme
                        )
                        is Banner.TimeLimitedBanner -> DefaultBannerState(
                            title = banner.title,
                            buttonText = banner.button,
                            imageUrl = banner.imageUrl,
                            scheme = banner.scheme
                        )
                        is Banner.WebViewBanner -> WebViewBannerState(
                            title = banner.title,
                            buttonText = banner.button,
                            imageUrl = banner.imageUrl,
                            externalUrl = banner.externalUrl,
                            promotionType = banner.promotionType
                        )
                        is Banner.CharacterBanner -> DefaultBannerState(
                            title = banner.title,
                            buttonText = banner.button,
                            imageUrl = banner.imageUrl,
                            scheme = banner.scheme
                        )
                    }
                }.toPersistentListCopy()
            )
        }
    }
}
