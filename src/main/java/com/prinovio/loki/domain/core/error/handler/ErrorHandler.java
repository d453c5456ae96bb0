/*
 * Contract for mapping any caught Throwable into the domain's single ServiceError model.
 */
package com.prinovio.loki.domain.core.error.handler;

import com.prinovio.loki.domain.core.error.model.ServiceError;

public interface ErrorHandler {

    /**
     * converts throwable to ServiceError
     */
    ServiceError toServiceError(Throwable throwable);
}
