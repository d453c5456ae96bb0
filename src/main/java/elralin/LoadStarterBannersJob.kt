/*
 * Refreshes the single starter-pack banner in the screen state from the banner use case, and
 * clears it when the lookup yields no data.
 */
package elralin

import com.prinovio.loki.domain.core.dataOrNull
import com.prinovio.loki.domain.policy.model.Banner
import com.prinovio.loki.domain.policy.model.BannerType
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update

suspend fun LoadStarterBannersJob(viewModel: StoreViewModel) {
    val maybeStarterPacks = viewModel.bannerUseCase.getBanner(BannerType.STARTER_PACK).dataOrNull()
    if (maybeStarterPacks == null) {
        viewModel.stateFlow.update { curState ->
            curState.copy(starterPackBanner = null)
        }
        return
    }
    // Only time-limited banners are kept, so other types are dropped; the first mapped one wins,
    // and an empty result also leaves the banner null.
    viewModel.stateFlow.update { curState ->
        val starterBanners = maybeStarterPacks
            .filterIsInstance<Banner.TimeLimitedBanner>()
            .map { viewModel.mapper.toStarterPackBannerState(it) }
            .toPersistentList()
        curState.copy(
            starterPackBanner = starterBanners.firstOrNull()
        )
    }
}
