package app.network

import retrofit2.Response

/**
 * Reads the answer of an API call: the body of a successful response, or a ServerException that
 * carries the server's error answer (see [getOrThrow]).
 */
object ApiResponses {

    /**
     * Returns the body of a successful response; otherwise throws the server's error.
     */
    @JvmStatic
    fun <T> unwrap(response: Response<T>): T = response.getOrThrow()

    /**
     * Same as [unwrap], for callers that need a body that is never null.
     */
    @JvmStatic
    fun <T : Any> requireBody(response: Response<T>): T = response.getOrThrow()
}

/**
 * The body of a successful response; otherwise throws the server's error (see [getOrThrow]).
 */
fun <T> Response<T>.requireBody(): T = getOrThrow()

/**
 * Same as [requireBody].
 */
fun <T> Response<T>.unwrap(): T = getOrThrow()

/**
 * The body of a successful response; otherwise throws the server's error (see [getOrThrow]).
 */
fun <T> getBody(response: Response<T>): T = response.getOrThrow()
