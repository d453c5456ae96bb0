/*
 * Single suspending call resolving to the Properties model wrapped in a ServiceResult.
 */
package com.prinovio.loki.domain.policy.usecase;

import com.prinovio.loki.domain.core.ServiceResult;
import com.prinovio.loki.domain.policy.model.Properties;

import kotlin.coroutines.Continuation;

public interface PropertiesUseCase {
   Object getProperties(Continuation<? super ServiceResult<Properties>> $completion);
}
