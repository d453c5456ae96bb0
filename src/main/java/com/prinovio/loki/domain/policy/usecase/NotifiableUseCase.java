/*
 * Single suspending call resolving to the list of UpdateNotice values wrapped in a ServiceResult,
 * or the suspension marker.
 */
package com.prinovio.loki.domain.policy.usecase;

import com.prinovio.loki.domain.core.ServiceResult;
import com.prinovio.loki.domain.policy.model.UpdateNotice;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * The notices of updates.
 */
public interface NotifiableUseCase {

    Object getUpdateNotices(Continuation<? super ServiceResult<List<UpdateNotice>>> $completion);
}
