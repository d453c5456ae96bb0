package delegates

import com.prinovio.loki.data.core.network.BannersApi

/**
 * The remote source of the banners: the one API that the banner repository reads.
 */
class SingleSourceRepository(@JvmField val api: BannersApi)
