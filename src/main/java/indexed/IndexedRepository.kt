package indexed

import app.network.requireBody
import com.prinovio.loki.domain.policy.model.Banner
import com.prinovio.loki.domain.policy.model.BannerType
import com.prinovio.loki.domain.policy.repository.BannerRepository
import delegates.SingleSourceRepository

/**
 * The banner repository: the banners of one type from the server, each turned into its domain
 * form. [index] is the number that the object graph gives this repository (11); nothing reads it.
 */
class IndexedRepository(
    private val source: SingleSourceRepository,
    @JvmField val index: Int,
) : BannerRepository {

    /** The type goes to the server by its wire key, e.g. "gem_store" for [BannerType.GEM_STORE_TOP]. */
    override suspend fun fetchBanners(type: BannerType): List<Banner> =
        source.api.getBanners(type.key).requireBody().map { it.toDomain() }
}
