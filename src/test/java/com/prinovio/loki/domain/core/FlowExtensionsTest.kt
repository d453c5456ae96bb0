/*
 * Feeds small flows through asResult with a handler that wraps any throwable in
 * ServiceError.Unknown, and collects all results with toList. Loading comes first, then one
 * Success per value.
 */
package com.prinovio.loki.domain.core

import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.core.error.model.ServiceError
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Every use case hands its data to the screens through asResult: loading first, then data or a domain error. */
class FlowExtensionsTest {
    private val handler = ErrorHandler { ServiceError.Unknown(it) }

    @Test
    fun valuesComeAfterLoading() = runBlocking {
        assertEquals(
            listOf(ServiceResult.Loading, ServiceResult.Success(1), ServiceResult.Success(2)),
            flowOf(1, 2).asResult(handler).toList()
        )
    }

    @Test
    fun anExceptionBecomesTheHandlersError() = runBlocking {
        val boom = IllegalStateException("boom")
        // Success(1) from before the throw still arrives, and the exception is turned into one
        // Failure rather than rethrown, so toList returns normally.
        val results = flow { emit(1); throw boom }.asResult(handler).toList()
        assertEquals(
            listOf(ServiceResult.Loading, ServiceResult.Success(1), ServiceResult.Failure(ServiceError.Unknown(boom))),
            results
        )
    }
}
