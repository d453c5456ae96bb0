/*
 * Single suspending call resolving to the Enums model wrapped in a ServiceResult.
 */
package com.prinovio.loki.domain.policy.usecase;

import com.prinovio.loki.domain.core.ServiceResult;
import com.prinovio.loki.domain.policy.model.Enums;

import kotlin.coroutines.Continuation;

public interface EnumsUseCase {
   Object getEnums(Continuation<? super ServiceResult<Enums>> $completion);
}
