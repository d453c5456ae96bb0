package com.prinovio.loki.domain.gacha.usecase

import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.core.error.model.ServiceError

/**
 * The service error that the handler makes of this throwable.
 */
internal fun Throwable.toServiceError(handler: ErrorHandler): ServiceError = handler.toServiceError(this)
