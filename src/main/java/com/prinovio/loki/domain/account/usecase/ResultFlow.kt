package com.prinovio.loki.domain.account.usecase

import com.prinovio.loki.domain.core.ServiceResult
import kotlinx.coroutines.flow.Flow

/**
 * A flow of results: Loading first, then a Success per value or a Failure.
 */
typealias ResultFlow<T> = Flow<ServiceResult<T>>
