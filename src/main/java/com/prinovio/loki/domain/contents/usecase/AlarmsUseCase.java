/*
 * Buying a voice alarm product; the result arrives wrapped in a ServiceResult around a Completion,
 * unlike AlarmsRepository's bare Completion.
 */
package com.prinovio.loki.domain.contents.usecase;

import com.prinovio.loki.domain.core.Completion;
import com.prinovio.loki.domain.core.ServiceResult;
import kotlin.coroutines.Continuation;

/**
 * The alarms with a character's voice.
 */
public interface AlarmsUseCase {

    Object purchaseTtsProduct(int productId, Continuation<? super ServiceResult<Completion>> $completion);
}
