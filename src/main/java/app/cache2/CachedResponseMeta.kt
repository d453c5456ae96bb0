/*
 * Holds the timing, TLS flag and headers of a stored response, built either from a live okhttp
 * Response or by reading the text form that writeTo produces. That form has one line each for sent
 * time, received time, TLS as 1 or 0, and header count, then one "name: value" line per header.
 * The reading constructor must match writeTo line for line. Cache-Control and Content-Type are
 * parsed from the headers on first use.
 */
package app.cache2

import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okio.BufferedSink
import okio.BufferedSource

public class CachedResponseMeta {
    /**
     * Lazy without synchronization, so first access should not race across threads.
     */
    public val cacheControl: CacheControl by lazy(LazyThreadSafetyMode.NONE) {
        CacheControl.parse(varyHeaders)
    }

    public val contentType by lazy(LazyThreadSafetyMode.NONE) {
        varyHeaders["Content-Type"]?.toMediaTypeOrNull()
    }

    public val sentRequestMillis: Long
    public val receivedResponseMillis: Long
    public val isTls: Boolean

    public val varyHeaders: Headers

    public constructor(source: BufferedSource) {
        // Throws if a line is missing or a number is malformed; any TLS value above 0 reads as
        // true.
        sentRequestMillis = source.readUtf8LineStrict().toLong()
        receivedResponseMillis = source.readUtf8LineStrict().toLong()
        isTls = source.readUtf8LineStrict().toInt() > 0

        val headerCount = source.readUtf8LineStrict().toInt()
        val headers = Headers.Builder()
        for (i in 0 until headerCount) {
            // Each line is stored as "name: value".
            val line = source.readUtf8LineStrict()
            // Split at the first colon, so colons inside the value are kept; a line without any
            // colon fails.
            val index = line.indexOf(':')
            require(index != -1) { "Unexpected header: $line" }
            headers.addUnsafeNonAscii(line.substring(0, index).trim(), line.substring(index + 1))
        }
        varyHeaders = headers.build()
    }

    public constructor(response: Response) {
        sentRequestMillis = response.sentRequestAtMillis
        receivedResponseMillis = response.receivedResponseAtMillis
        // A handshake exists only for TLS connections.
        isTls = response.handshake != null
        varyHeaders = response.headers
    }

    public fun writeTo(sink: BufferedSink) {
        sink.writeDecimalLong(sentRequestMillis)
        sink.writeByte('\n'.code)

        sink.writeDecimalLong(receivedResponseMillis)
        sink.writeByte('\n'.code)

        sink.writeDecimalLong(if (isTls) 1L else 0L)
        sink.writeByte('\n'.code)

        val headers = varyHeaders
        sink.writeDecimalLong(headers.size.toLong())
        sink.writeByte('\n'.code)
        for (i in 0 until headers.size) {
            sink.writeUtf8(headers.name(i))
            sink.writeUtf8(": ")
            sink.writeUtf8(headers.value(i))
            sink.writeByte('\n'.code)
        }
    }
}
