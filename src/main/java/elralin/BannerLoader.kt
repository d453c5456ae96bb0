/*
 * Fetches the GEM_STORE_TOP banners, maps each through the view model's mapper, and publishes them
 * as the banners field of the view model's state before returning that same list.
 */
package elralin

import com.prinovio.loki.domain.core.dataOrNull
import com.prinovio.loki.domain.policy.model.BannerType
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update
import app.elralin.BannerState

suspend fun BannerLoader(viewModel: StoreViewModel): PersistentList<BannerState>? {
    val banners = viewModel.bannerUseCase.getBanner(BannerType.GEM_STORE_TOP).dataOrNull()
    val list = banners?.map { viewModel.mapper.toDomain(it) }

    list?.let {
        val persisted = it.toPersistentList()
        viewModel.stateFlow.update { state ->
            state.copy(
                banners = persisted
            )
        }
        return persisted
    }
    // Reached only when no data came back; the state keeps its previous banners.
    return null
}
