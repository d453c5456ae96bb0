package app.cache2

import okhttp3.Request

/**
 * What CacheStrategy decided: the request to send (null when the cache alone answers) and the
 * cached response to use or validate (null when the cache is not used).
 */
class CacheStrategyResult(
    val networkRequest: Request?,
    val cacheResponse: CachedResponseMeta?,
)
