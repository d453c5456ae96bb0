package app.network

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.prinovio.loki.data.core.dtos.DefaultResponseDto
import com.prinovio.loki.domain.core.error.model.DefaultResponse
import com.prinovio.loki.domain.core.error.model.ServerException
import retrofit2.Response

/**
 * Error bodies use the same snake_case naming as the API's converter.
 */
private val errorGson = GsonBuilder()
    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
    .create()

/**
 * Returns the body of a successful response; otherwise throws a [ServerException] carrying the
 * server's answer, read from the error body or, when that can't be read, made from the HTTP code.
 */
fun <T> Response<T>.getOrThrow(): T {
    val body = body()
    if (isSuccessful && body != null) return body
    throw ServerException(errorResponse())
}

/**
 * Same as [getOrThrow].
 */
fun <T> Response<T>.getOrError(): T = getOrThrow()

private fun Response<*>.errorResponse(): DefaultResponse {
    // An unreadable or incomplete error body (no type, for example) falls back to the HTTP answer.
    val fromBody = runCatching {
        errorBody()?.charStream()?.use { reader ->
            errorGson.fromJson(reader, DefaultResponseDto::class.java)
        }?.toDomain()
    }.getOrNull()
    return fromBody ?: DefaultResponse(
        code = code(),
        type = DefaultResponse.ResponseType.HTTP,
        message = message(),
        title = null,
    )
}
