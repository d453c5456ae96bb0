/*
 * Decides, from a request and optional stored response metadata, whether to call the network,
 * serve the stored response, or send a conditional request to revalidate it. The constructor
 * copies the Date, Expires, Last-Modified, ETag and Age headers into private fields once.
 * compute() then applies refusal rules, estimates the response's current age and freshness
 * lifetime, and compares the two. Each result pairs a request to send with a stored response to
 * use, where null means none. Because compute() reads the current clock, repeated calls can give
 * different results.
 */
package app.cache2

import app.util.Clock
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.Request

public class CacheStrategy(
    public val request: Request,
    public val cacheResponse: CachedResponseMeta?,
) {
    /**
     * Age header in seconds, clamped into 0..Int.MAX_VALUE; -1 means the header was absent or not
     * a number.
     */
    private var ageSeconds: Int = -1

    private var sentRequestMillis: Long = 0L
    private var receivedResponseMillis: Long = 0L

    private var servedDate: Date? = null
    private var servedDateString: String? = null

    private var lastModified: Date? = null
    private var lastModifiedString: String? = null

    private var expires: Date? = null

    private var etag: String? = null

    init {
        if (cacheResponse != null) {
            sentRequestMillis = cacheResponse.sentRequestMillis
            receivedResponseMillis = cacheResponse.receivedResponseMillis
            val headers = cacheResponse.varyHeaders
            for (i in 0 until headers.size) {
                val name = headers.name(i)
                if (name.equals("Date", ignoreCase = true)) {
                    servedDate = headers.getDate("Date")
                    servedDateString = headers.value(i)
                } else if (name.equals("Expires", ignoreCase = true)) {
                    expires = headers.getDate("Expires")
                } else if (name.equals("Last-Modified", ignoreCase = true)) {
                    lastModified = headers.getDate("Last-Modified")
                    lastModifiedString = headers.value(i)
                } else if (name.equals("ETag", ignoreCase = true)) {
                    etag = headers.value(i)
                } else if (name.equals("Age", ignoreCase = true)) {
                    val age = headers.value(i).toLongOrNull()
                    ageSeconds = when {
                        age == null -> -1
                        age > Int.MAX_VALUE -> Int.MAX_VALUE
                        age < 0L -> 0
                        else -> age.toInt()
                    }
                }
            }
        }
    }

    public fun compute(): CacheStrategyResult {
        // No stored response, so a plain network request.
        val cacheResponse = cacheResponse ?: return CacheStrategyResult(request, null)

        // An HTTPS request can't use a cached response that wasn't received over TLS.
        if (request.url.isHttps && !cacheResponse.isTls) {
            return CacheStrategyResult(request, null)
        }

        val responseCaching = cacheResponse.cacheControl
        // no-store on either side, or Vary: *, means the stored response cannot be used at all.
        if (request.cacheControl.noStore || responseCaching.noStore ||
            cacheResponse.varyHeaders["Vary"] == "*"
        ) {
            return CacheStrategyResult(request, null)
        }

        val requestCaching = request.cacheControl
        // A request that forbids cached answers, or already carries its own conditions, goes to
        // the network unchanged.
        if (requestCaching.noCache ||
            request.headers["If-Modified-Since"] != null ||
            request.headers["If-None-Match"] != null
        ) {
            return CacheStrategyResult(request, null)
        }

        // Local copies of the mutable fields let the compiler smart-cast them to non-null below.
        val servedDate = servedDate
        // Age implied by the clocks is receipt time minus the server's Date, never negative, and
        // an Age header can only raise it. Example: Date at T, sent at T+1s, received at T+2s,
        // Age: 5, now T+12s gives 5s received age + 1s transit + 10s resident = 16s.
        val apparentReceivedAge = if (servedDate != null) {
            maxOf(0L, receivedResponseMillis - servedDate.time)
        } else {
            0L
        }
        val receivedAge = if (ageSeconds != -1) {
            maxOf(apparentReceivedAge, TimeUnit.SECONDS.toMillis(ageSeconds.toLong()))
        } else {
            apparentReceivedAge
        }
        val responseDuration = receivedResponseMillis - sentRequestMillis
        val residentDuration = Clock.now() - receivedResponseMillis
        val ageMillis = receivedAge + responseDuration + residentDuration

        val expires = expires
        val lastModified = lastModified
        // Lifetime comes from response max-age, else Expires minus the served date (or receipt
        // time), else a tenth of the time from Last-Modified to the served date for URLs without a
        // query. For example, a resource modified 10 days before Date gets 1 day.
        var freshMillis: Long = if (responseCaching.maxAgeSeconds != -1) {
            TimeUnit.SECONDS.toMillis(responseCaching.maxAgeSeconds.toLong())
        } else if (expires != null) {
            val delta = expires.time - (servedDate?.time ?: receivedResponseMillis)
            if (delta > 0L) delta else 0L
        } else if (lastModified != null && request.url.query == null) {
            // Heuristic freshness: a tenth of the time since the last modification.
            val delta = (servedDate?.time ?: sentRequestMillis) - lastModified.time
            if (delta > 0L) delta / 10 else 0L
        } else {
            0L
        }

        // Request max-age can only shorten the lifetime; min-fresh demands that much extra
        // remaining life; max-stale extends it unless the response requires revalidation.
        if (requestCaching.maxAgeSeconds != -1) {
            freshMillis = minOf(freshMillis, TimeUnit.SECONDS.toMillis(requestCaching.maxAgeSeconds.toLong()))
        }

        val minFreshMillis: Long = if (requestCaching.minFreshSeconds != -1) {
            TimeUnit.SECONDS.toMillis(requestCaching.minFreshSeconds.toLong())
        } else {
            0L
        }

        val maxStaleMillis: Long = if (!responseCaching.mustRevalidate && requestCaching.maxStaleSeconds != -1) {
            TimeUnit.SECONDS.toMillis(requestCaching.maxStaleSeconds.toLong())
        } else {
            0L
        }

        // Serve from cache without the network when age plus min-fresh is below lifetime plus
        // max-stale, e.g. 16s + 0 < 60s + 0; a response no-cache always skips this and
        // revalidates.
        if (!responseCaching.noCache && ageMillis + minFreshMillis < freshMillis + maxStaleMillis) {
            return CacheStrategyResult(null, cacheResponse)
        }

        // Revalidate the cached response with a conditional request.
        val etag = etag
        val conditionName: String
        val conditionValue: String
        // ETag is preferred. The !! cannot fail because each raw date string is stored in the same
        // step that sets its parsed date. With no validator at all, the stored response is
        // dropped.
        if (etag != null) {
            conditionName = "If-None-Match"
            conditionValue = etag
        } else if (lastModified != null) {
            conditionName = "If-Modified-Since"
            conditionValue = lastModifiedString!!
        } else if (servedDate != null) {
            conditionName = "If-Modified-Since"
            conditionValue = servedDateString!!
        } else {
            return CacheStrategyResult(request, null)
        }

        // The earlier check guarantees the request had no conditional headers of its own, so this
        // adds the only one.
        val conditionalRequest = request.newBuilder()
            .addHeader(conditionName, conditionValue)
            .build()
        return CacheStrategyResult(conditionalRequest, cacheResponse)
    }
}
