package network

import app.network.getOrThrow
import retrofit2.Response

/**
 * The body of a successful response; otherwise throws the server's error (see [getOrThrow]).
 */
fun <T> Response<T>.responseBody(): T = getOrThrow()
