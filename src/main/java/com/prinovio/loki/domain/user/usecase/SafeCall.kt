package com.prinovio.loki.domain.user.usecase

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import kotlinx.coroutines.CancellationException

/**
 * Runs [block] and wraps its value in a Success; any other throwable becomes a Failure mapped by
 * [errorHandler]. Cancellation is passed on, so a cancelled caller stays cancelled.
 */
internal suspend fun <T> safeCall(
    errorHandler: ErrorHandler,
    block: suspend () -> T,
): ServiceResult<T> {
    return try {
        ServiceResult.Success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ServiceResult.Failure(errorHandler.toServiceError(e))
    }
}
